#!/usr/bin/env python3
"""Gives library classes their real names in the copies of the listed sources.

Usage: aliases.py <listed-src dir> <aliases.txt>

Decompiled files name a library class three ways: by its real name, by a half-restored name in an
invented package (runtime.Composer) and by an obfuscated one (P0.r_2). aliases.txt pairs each
other name with the real one. In the copies under listed-src (never in src/main/java) this script
writes the real name wherever a Java file names a class by another: an import of it is dropped and
each use (simple, nested or fully qualified) becomes the real qualified name. A Kotlin file keeps
its simple names: its import gets the real class with "as". Members named otherwise than in the
library are the business of names.txt and Names.java (after javac).
"""
import os
import re
import sys

TOKEN = re.compile(r'''
    (?P<comment>//[^\n]*|/\*.*?\*/)
  | (?P<text>"""(?:.|\n)*?"""|"(?:\\.|[^"\\\n])*"|'(?:\\.|[^'\\\n])*')
  | (?P<chain>[A-Za-z_$][\w$]*(?:\s*\.\s*[A-Za-z_$][\w$]*)*)
  | (?P<other>.)
''', re.S | re.X)


# Words after which a name is a type or an expression, not the name of something declared.
KEYWORDS = {"new", "return", "throw", "case", "instanceof", "else", "extends", "implements", "throws",
            "assert", "yield", "public", "private", "protected", "static", "final", "abstract",
            "synchronized", "volatile", "transient", "native", "default", "do", "super", "this"}


SHIMS = {}

# "kt other real": in Kotlin files alone (a Kotlin object that stands for a Java facade the Java files keep).
KOTLIN = {}


def load(path):
    """Lines "other real [package]": a Kotlin file importing the other name also imports package.*
    (Kotlin extensions that give the real class the member names such files use)."""
    table = {}
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].split()
        if len(line) == 3 and line[0] == "kt":
            KOTLIN[line[1]] = line[2]
            continue
        if len(line) >= 2:
            table[line[0]] = line[1]
        if len(line) == 3:
            SHIMS[line[0]] = line[2]
    return table


def real_of(fqn, table):
    """The real name of the longest alias prefix of fqn (which may be real, with an alias nested in it)."""
    parts = fqn.split(".")
    for n in range(len(parts), 0, -1):
        head = ".".join(parts[:n])
        if head in table:
            return ".".join([table[head]] + parts[n:]), n
    return None, 0


def rewrite_java(text, table):
    package = re.search(r"^\s*package\s+([\w.]+)\s*;", text, flags=re.M)
    package = package.group(1) if package else ""
    imports = {}

    def drop_import(m):
        static, name = m.group(1), m.group(2)
        real, n = real_of(name, table)
        if real is None:
            if not static and not name.endswith("*"):
                imports[name.rsplit(".", 1)[-1]] = name
            return m.group(0)
        if static or name.endswith(".*"):
            return "import %s%s;" % (static or "", real)
        imports[name.rsplit(".", 1)[-1]] = name
        return ""

    head_end = 0
    for m in re.finditer(r"^\s*import\s+(static\s+)?([\w.*]+)\s*;", text, flags=re.M):
        head_end = m.end()
    head = re.sub(r"^[ \t]*import\s+(static\s+)?([\w.*]+)\s*;", drop_import, text[:head_end], flags=re.M)
    body = text[head_end:]

    out, prev = [], ""
    for m in TOKEN.finditer(body):
        tok = m.group(0)
        declared = (prev[-1:] in (">", "]") or (prev[:1].isalpha() or prev[:1] in "_$") and prev not in KEYWORDS)
        called = "." not in tok and body[m.end():m.end() + 200].lstrip().startswith("(") and prev != "new"
        if m.group("chain") and not prev.endswith(".") and not declared and not called:
            parts = [p.strip() for p in tok.split(".")]
            first = parts[0]
            candidates = []
            if first in imports:
                candidates.append(".".join([imports[first]] + parts[1:]))
            elif package:
                candidates.append(".".join([package] + parts))
            candidates.append(".".join(parts))
            for c in candidates:
                real, n = real_of(c, table)
                if real is not None and n > len(c.split(".")) - len(parts):
                    tok = real
                    break
        out.append(tok)
        if not m.group("comment") and not tok.isspace():
            prev = tok
    return head + "".join(out)


def rewrite_kotlin(text, table, src):
    """Imports get the real class with "as" (and the package that aliases.txt names for it)."""
    shims = set()

    def imp(m):
        name, alias = m.group(1), m.group(2)
        real, n = real_of(name, table)
        if real is None:
            return m.group(0)
        head = ".".join(name.split(".")[:n])
        if head in SHIMS:
            shims.add(SHIMS[head])
        return "import %s as %s" % (real, alias or name.rsplit(".", 1)[-1])
    text = re.sub(r"^import\s+([\w.]+)(?:\s+as\s+(\w+))?[ \t]*$", imp, text, flags=re.M)
    own = re.search(r"^package\s+([\w.]+)", text, flags=re.M)
    shims.discard(own.group(1) if own else "")
    if shims:
        last = list(re.finditer(r"^import\s.*$", text, flags=re.M))[-1]
        text = text[:last.end()] + "".join("\nimport %s.*" % p for p in sorted(shims)) + text[last.end():]
    return text


def main():
    src, table = sys.argv[1], load(sys.argv[2])
    for root, _, files in os.walk(src):
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith((".java", ".kt")):
                continue
            text = open(path, encoding="utf-8").read()
            new = rewrite_java(text, table) if f.endswith(".java") else rewrite_kotlin(text, {**table, **KOTLIN}, src)
            if new != text:
                with open(path, "w", encoding="utf-8") as out:
                    out.write(new)


if __name__ == "__main__":
    main()
