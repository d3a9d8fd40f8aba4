#!/usr/bin/env python3
"""Android part of the Maven build: AAR libraries and resources.

Usage: android.py <build dir> <project dir>

1. Each AAR that Maven copied to <build>/aar/ is unpacked: the classes and Kotlin module files of its
   classes.jar (and libs/*.jar) go into <build>/classes, so that javac, kotlinc and the tests find them on the class path.
2. Its res/ is made readable for Debian's aapt (which links against the API 29 framework): aapt2-only
   tags are rewritten and folders for API 30 and up are left out.
3. aapt packages src/main/res with all library resources into <build>/android/resources.ap_ and writes
   R.java for app.res into <build>/generated-sources/r; each library package gets an R.java there with
   the symbols its R.txt names, at the ids of the app's R.
4. Robolectric's test_config.properties points at the manifest and that resource package.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def api_level(qualifiers):
    m = re.search(r"-v(\d+)", qualifiers)
    return int(m.group(1)) if m else 0


def fix_res(src, dst):
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()

    def unmacro(s):
        for _ in range(5):
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), s)
        return s

    def dedupe(m):
        seen, out = set(), []
        for a in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), flags=re.S):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name not in seen:
                seen.add(name)
                out.append(a.group(0))
        return m.group(1) + "\n".join(out) + m.group(3)

    for d in sorted(os.listdir(src)):
        if api_level(d) > 29:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            p, q = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith(".xml"):
                shutil.copy(p, q)
                continue
            s = open(p, encoding="utf-8").read()
            if d.startswith("values"):
                s = re.sub(r"<!--.*?-->", "", s, flags=re.S)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
                for tag in ("macro", "overlayable", "staging-public-group"):
                    s = re.sub(r"<%s\b.*?</%s>" % (tag, tag), "", s, flags=re.S)
                s = re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", dedupe, s, flags=re.S)
                s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            else:
                s = s.replace('"@id/', '"@+id/')
            s = s.replace("android:lStar", "lStar")
            s = unmacro(s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
            open(q, "w", encoding="utf-8").write(s)


# Framework attributes newer than the API 29 framework that aapt links against, which library
# styleables name (their ids are fixed by the platform).
NEWER_FRAMEWORK_ATTRS = {"lStar": 0x01010647}


def write_library_r(app_r, libraries, r_dir):
    """Writes R.java for each library package: the fields its R.txt lists, as the app's R defines them.

    A styleable that names a framework attribute newer than API 29 gets it back in its array (aapt
    dropped it), with the indexes of that styleable worked out again.
    """
    fields, kind = {}, None
    for line in open(app_r, encoding="utf-8").read().split(";"):
        m = re.search(r"public static final class (\w+) \{", line)
        if m:
            kind = m.group(1)
        m = re.search(r"public static final int(\[\])? (\w+)\s*=\s*(.*)$", line, flags=re.S)
        if m and kind:
            fields.setdefault(kind, {})[m.group(2)] = (m.group(1) is not None, " ".join(m.group(3).split()))
    styleables = {}
    for name, (is_array, value) in fields.get("styleable", {}).items():
        if is_array:
            ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            attrs = [None] * len(ids)
            for field, (field_is_array, index) in fields["styleable"].items():
                if not field_is_array and field.startswith(name + "_") and index.isdigit():
                    if int(index) < len(attrs) and (attrs[int(index)] is None or len(field) < len(attrs[int(index)])):
                        attrs[int(index)] = field[len(name) + 1:]
            styleables[name] = list(zip(ids, attrs))

    def declaration(kind, name, is_array, value):
        return "public static final int%s %s = %s;" % ("[]" if is_array else "", name, value)

    for package, texts in libraries.items():
        wanted = {}
        for text in texts:
            for m in re.finditer(r"^int(?:\[\])? (\w+) (\w+) ", text, flags=re.M):
                wanted.setdefault(m.group(1), set()).add(m.group(2))
        extra = {}
        for name in wanted.get("styleable", ()):
            for attr, attr_id in NEWER_FRAMEWORK_ATTRS.items():
                prefix = name[: -len("_android_" + attr)]
                if name.endswith("_android_" + attr) and prefix in styleables:
                    extra.setdefault(prefix, []).append(("android_" + attr, attr_id))
        rebuilt = set()
        for name, added in extra.items():
            rebuilt.add(name)
            rebuilt.update(name + "_" + a for _, a in styleables[name] + [(i, a) for a, i in added] if a)
        out = ["package %s;" % package, "", "public final class R {"]
        for kind in sorted(wanted):
            lines = []
            for name in sorted(wanted[kind]):
                if kind == "styleable" and name in rebuilt:
                    continue
                if name in fields.get(kind, {}):
                    lines.append(declaration(kind, name, *fields[kind][name]))
            if kind == "styleable":
                for name, added in extra.items():
                    entries = sorted(styleables[name] + [(i, a) for a, i in added])
                    lines.append(declaration(kind, name, True, "{ %s }" % ", ".join("0x%08x" % i for i, _ in entries)))
                    for index, (_, attr) in enumerate(entries):
                        if attr and name + "_" + attr in wanted[kind]:
                            lines.append(declaration(kind, name + "_" + attr, False, str(index)))
            out.append("    public static final class %s {" % kind)
            out += ["        " + line for line in lines]
            out.append("    }")
        out.append("}")
        path = os.path.join(r_dir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("\n".join(out) + "\n")


def main():
    build, project = sys.argv[1], sys.argv[2]
    aar_dir = os.path.join(build, "aar")
    classes = os.path.join(build, "classes")
    res_dir = os.path.join(build, "aar-res")
    r_dir = os.path.join(build, "generated-sources", "r")
    out_dir = os.path.join(build, "android")
    # The compiler plugin deletes the class files its last run wrote; with no record of that run it
    # can't delete a library class that a stand-in once shadowed.
    for d in (res_dir, r_dir, os.path.join(build, "maven-status")):
        shutil.rmtree(d, ignore_errors=True)
    for d in (classes, res_dir, r_dir, out_dir):
        os.makedirs(d, exist_ok=True)

    libraries, res_args = {}, []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if "R.txt" in aar.namelist():
                libraries.setdefault(package, []).append(aar.read("R.txt").decode("utf-8"))
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar_path = os.path.join(aar_dir, name[:-4] + "-" + os.path.basename(entry))
                    with open(jar_path, "wb") as out:
                        out.write(aar.read(entry))
                    with zipfile.ZipFile(jar_path) as jar:
                        for member in jar.namelist():
                            if (member.endswith(".class") and not member.startswith("META-INF/versions/")) or (
                                    member.startswith("META-INF/") and member.endswith(".kotlin_module")):
                                jar.extract(member, classes)
            res_entries = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if res_entries:
                raw = os.path.join(aar_dir, name[:-4] + "-res")
                shutil.rmtree(raw, ignore_errors=True)
                for e in res_entries:
                    aar.extract(e, raw)
                fixed = os.path.join(res_dir, name[:-4])
                fix_res(os.path.join(raw, "res"), fixed)
                res_args += ["-S", fixed]

    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(out_dir, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--custom-package", "app.res",
           "-M", manifest, "-S", os.path.join(project, "src", "main", "res")] + res_args + [
           "-I", FRAMEWORK, "-J", r_dir, "-F", apk]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    write_library_r(os.path.join(r_dir, "app", "res", "R.java"), libraries, r_dir)

    config = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.res\n"
                % (manifest, apk))


if __name__ == "__main__":
    main()
