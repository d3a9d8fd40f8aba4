import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

/**
 * Library members that decompiled files call by names other than the library's.
 *
 * names.txt pairs such a name with the real one: "Owner name real[descriptor]" (Owner a library
 * class, name the one the files use, real the library's, with its descriptor where the library has
 * more than one member of that name). "Owner name =pkg.Class.method" sends calls of an instance
 * member that the pinned library version lacks to a static method of the program that takes the
 * receiver first. "Owner * raw" shows javac the class without its generic signatures. A class named here also shows javac its synthetic "$default" methods and
 * constructors, which decompiled files call by name.
 *
 *   java Names.java augment <classes> <names.txt> <class path>
 *       before javac: writes into <classes> a copy of each Owner that also declares each such name
 *       (with the real member's descriptor), so that javac accepts the calls; the originals are
 *       kept aside.
 *   java Names.java remap <classes> <names.txt> <class path>
 *       after javac: puts the originals back, then, in each class that javac wrote, renames each
 *       use and override of such a name to the real one, and checks that every library member a
 *       class of the program uses is there.
 */
public class Names {
    static Path classes;
    static final List<ZipFile> jars = new ArrayList<>();
    static final Map<String, ClassNode> cache = new HashMap<>();
    /** owner -> "name desc" -> real name (methods); "name" -> real name (fields). */
    static final Map<String, Map<String, String>> methods = new HashMap<>(), fields = new HashMap<>();
    static final List<String[]> entries = new ArrayList<>();
    /** owner -> "name desc" -> {target class, method, descriptor} (calls sent to a static method). */
    static final Map<String, Map<String, String[]>> redirects = new HashMap<>();

    public static void main(String[] args) throws Exception {
        classes = Paths.get(args[1]);
        for (String e : args[3].split(File.pathSeparator))
            if (e.endsWith(".jar") && new File(e).isFile()) jars.add(new ZipFile(e));
        for (String line : Files.readAllLines(Paths.get(args[2]))) {
            String[] p = line.replaceAll("#.*", "").trim().split("\\s+");
            if (p.length == 3) entries.add(new String[] {p[0].replace('.', '/'), p[1], p[2]});
        }
        Path work = classes.resolveSibling("names");
        restore(work);
        if (args[0].equals("augment")) augment(work);
        else if (args[0].equals("remap")) remap(work);
    }

    static byte[] read(String name) throws IOException {
        Path p = classes.resolve(name + ".class");
        if (Files.isRegularFile(p)) return Files.readAllBytes(p);
        for (ZipFile z : jars) {
            ZipEntry e = z.getEntry(name + ".class");
            if (e != null) try (InputStream in = z.getInputStream(e)) { return in.readAllBytes(); }
        }
        try (InputStream in = ClassLoader.getSystemResourceAsStream(name + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    static ClassNode node(String name) {
        if (name == null || name.startsWith("[")) return null;
        return cache.computeIfAbsent(name, n -> {
            try {
                byte[] b = read(n);
                if (b == null) return null;
                ClassNode c = new ClassNode();
                new ClassReader(b).accept(c, ClassReader.SKIP_FRAMES);
                return c;
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    /** The class and all its supertypes, nearest first. */
    static List<ClassNode> lineage(String name) {
        List<ClassNode> out = new ArrayList<>();
        Deque<String> todo = new ArrayDeque<>(List.of(name));
        Set<String> seen = new HashSet<>();
        while (!todo.isEmpty()) {
            ClassNode c = node(todo.poll());
            if (c == null || !seen.add(c.name)) continue;
            out.add(c);
            if (c.superName != null) todo.add(c.superName);
            todo.addAll(c.interfaces);
        }
        return out;
    }

    // ---------------------------------------------------------------- augment

    static void augment(Path work) throws Exception {
        Files.createDirectories(work.resolve("backup"));
        Map<String, ClassNode> changed = new LinkedHashMap<>();
        int bad = 0;
        for (String[] e : entries) {
            String owner = e[0], name = e[1], real = e[2];
            String realName = real.contains("(") ? real.substring(0, real.indexOf('(')) : real;
            String realDesc = real.contains("(") ? real.substring(real.indexOf('(')) : null;
            ClassNode c = changed.computeIfAbsent(owner, o -> {
                ClassNode n = node(o);
                if (n == null) return null;
                ClassNode copy = new ClassNode();
                n.accept(copy);
                return copy;
            });
            if (c == null) { System.err.println("names: no class " + owner); bad++; continue; }
            if (name.equals("*") && real.equals("raw")) {
                // "Owner * raw": javac sees the class without its generic signatures (decompiled
                // files pass it where a differently parameterized supertype is expected).
                c.signature = null;
                for (MethodNode x : c.methods) x.signature = null;
                continue;
            }
            if (real.startsWith("=")) {
                String[] t = target(real);
                if (!t[2].startsWith("(")) {
                    c.fields.add(new FieldNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_FINAL, name, t[2], null, null));
                    continue;
                }
                Type[] args = Type.getArgumentTypes(t[2]);
                String desc = Type.getMethodDescriptor(Type.getReturnType(t[2]), Arrays.copyOfRange(args, 1, args.length));
                MethodNode add = new MethodNode(Opcodes.ACC_PUBLIC, name, desc, null, null);
                add.instructions.add(new InsnNode(Opcodes.ACONST_NULL));
                add.instructions.add(new InsnNode(Opcodes.ATHROW));
                add.maxStack = 1;
                add.maxLocals = args.length + 1;
                c.methods.add(add);
                continue;
            }
            if (real.equals(name)) continue;
            List<MethodNode> found = new ArrayList<>();
            FieldNode f = null;
            Set<String> descs = new HashSet<>();
            for (ClassNode s : lineage(owner)) {
                for (MethodNode x : s.methods)
                    if (x.name.equals(realName) && (realDesc == null || x.desc.equals(realDesc)) && descs.add(x.desc)) found.add(x);
                for (FieldNode x : s.fields)
                    if (x.name.equals(realName) && f == null && found.isEmpty()) f = x;
            }
            for (MethodNode m : found) {
                int access = m.access & ~(Opcodes.ACC_ABSTRACT | Opcodes.ACC_NATIVE | Opcodes.ACC_BRIDGE | Opcodes.ACC_SYNTHETIC);
                // A static member of a generic class (a Kotlin value class's "-impl" functions)
                // may name the class's type variable, which javac can't bind there: raw types.
                boolean rawStatic = (m.access & Opcodes.ACC_STATIC) != 0 && c.signature != null && c.signature.startsWith("<");
                MethodNode add = new MethodNode(access, name, m.desc, rawStatic ? null : m.signature,
                        m.exceptions == null ? null : m.exceptions.toArray(new String[0]));
                add.instructions.add(new InsnNode(Opcodes.ACONST_NULL));
                add.instructions.add(new InsnNode(Opcodes.ATHROW));
                add.maxStack = 1;
                add.maxLocals = (Type.getArgumentsAndReturnSizes(m.desc) >> 2) + 1;
                c.methods.add(add);
                // A class that implements the member by the other name need not implement the
                // real one for javac: the copy gives the real one a body (the remap renames the
                // implementation to it). Not for Kotlin's function types, which Java lambdas implement.
                if (!owner.startsWith("kotlin/")) for (MethodNode x : c.methods)
                    if (x != add && x.name.equals(realName) && x.desc.equals(m.desc) && (x.access & Opcodes.ACC_ABSTRACT) != 0) {
                        x.access &= ~Opcodes.ACC_ABSTRACT;
                        x.instructions.add(new InsnNode(Opcodes.ACONST_NULL));
                        x.instructions.add(new InsnNode(Opcodes.ATHROW));
                        x.maxStack = 1;
                        x.maxLocals = (Type.getArgumentsAndReturnSizes(m.desc) >> 2) + 1;
                    }
            }
            if (found.isEmpty() && f != null) {
                c.fields.add(new FieldNode(f.access & ~Opcodes.ACC_SYNTHETIC, name, f.desc, f.signature, null));
            } else if (found.isEmpty()) {
                System.err.println("names: no member " + real + " in " + owner);
                bad++;
            }
        }
        List<String> written = new ArrayList<>();
        for (Map.Entry<String, ClassNode> e : changed.entrySet()) {
            if (e.getValue() == null) continue;
            for (MethodNode x : e.getValue().methods)
                if (x.name.endsWith("$default") || x.name.equals("<init>") && x.desc.endsWith("Lkotlin/jvm/internal/DefaultConstructorMarker;)V"))
                    x.access &= ~Opcodes.ACC_SYNTHETIC;
            Path target = classes.resolve(e.getKey() + ".class");
            Path backup = work.resolve("backup").resolve(e.getKey() + ".class");
            Files.createDirectories(target.getParent());
            if (Files.isRegularFile(target)) {
                Files.createDirectories(backup.getParent());
                Files.move(target, backup, StandardCopyOption.REPLACE_EXISTING);
            }
            ClassWriter w = new ClassWriter(0);
            e.getValue().accept(w);
            Files.write(target, w.toByteArray());
            written.add(e.getKey());
        }
        Files.write(work.resolve("written.txt"), written);
        Files.writeString(work.resolve("stamp"), "");
        if (bad > 0) throw new IllegalStateException(bad + " entries of names.txt name nothing in the libraries");
    }

    static void restore(Path work) throws IOException {
        Path list = work.resolve("written.txt");
        if (!Files.isRegularFile(list)) return;
        for (String name : Files.readAllLines(list)) {
            Path target = classes.resolve(name + ".class");
            Path backup = work.resolve("backup").resolve(name + ".class");
            if (Files.isRegularFile(backup)) Files.move(backup, target, StandardCopyOption.REPLACE_EXISTING);
            else Files.deleteIfExists(target);
        }
        Files.delete(list);
    }

    // ---------------------------------------------------------------- remap

    /** Real name of owner.name desc, looked up through the owner's supertypes. */
    static String mapped(String owner, String name, String desc) {
        for (ClassNode c : lineage(owner)) {
            Map<String, String> m = methods.get(c.name);
            if (m != null && m.containsKey(name + " " + desc)) return m.get(name + " " + desc);
        }
        return null;
    }

    /** "=pkg.Class.member(desc)" -> {pkg/Class, member, desc}; "=pkg.Class.field:desc" for a field. */
    static String[] target(String spec) {
        String t = spec.substring(1), desc = "";
        int p = t.indexOf('(') >= 0 ? t.indexOf('(') : t.indexOf(':');
        if (p >= 0) { desc = t.substring(p).replaceFirst("^:", ""); t = t.substring(0, p); }
        t = t.replace('.', '/');
        int dot = t.lastIndexOf('/');
        return new String[] {t.substring(0, dot), t.substring(dot + 1), desc};
    }

    static String[] redirected(String owner, String name, String desc) {
        for (ClassNode c : lineage(owner)) {
            Map<String, String[]> m = redirects.get(c.name);
            String key = desc == null ? name : name + " " + desc;
            if (m != null && m.containsKey(key)) return m.get(key);
        }
        return null;
    }

    static String mappedField(String owner, String name) {
        for (ClassNode c : lineage(owner)) {
            Map<String, String> m = fields.get(c.name);
            if (m != null && m.containsKey(name)) return m.get(name);
        }
        return null;
    }

    static void remap(Path work) throws Exception {
        // The mapping is read from the libraries as augment read it.
        for (String[] e : entries) {
            String owner = e[0], name = e[1], real = e[2];
            if (name.equals("*")) continue;
            if (real.startsWith("=")) {
                String[] t = target(real);
                if (!t[2].startsWith("(")) {
                    redirects.computeIfAbsent(owner, o -> new HashMap<>()).put(name, t);
                    continue;
                }
                Type[] args = Type.getArgumentTypes(t[2]);
                String desc = Type.getMethodDescriptor(Type.getReturnType(t[2]), Arrays.copyOfRange(args, 1, args.length));
                redirects.computeIfAbsent(owner, o -> new HashMap<>()).put(name + " " + desc, t);
                continue;
            }
            if (real.equals(name)) continue;
            String realName = real.contains("(") ? real.substring(0, real.indexOf('(')) : real;
            String realDesc = real.contains("(") ? real.substring(real.indexOf('(')) : null;
            boolean found = false;
            for (ClassNode s : lineage(owner))
                for (MethodNode x : s.methods)
                    if (x.name.equals(realName) && (realDesc == null || x.desc.equals(realDesc))) {
                        methods.computeIfAbsent(owner, o -> new HashMap<>()).putIfAbsent(name + " " + x.desc, realName);
                        found = true;
                    }
            if (!found)
                for (ClassNode s : lineage(owner))
                    for (FieldNode x : s.fields)
                        if (!found && x.name.equals(realName)) {
                            fields.computeIfAbsent(owner, o -> new HashMap<>()).put(name, realName);
                            found = true;
                        }
        }
        Path stamp = work.resolve("stamp");
        long since = Files.isRegularFile(stamp) ? Files.getLastModifiedTime(stamp).toMillis() : Long.MAX_VALUE;
        List<Path> fresh = new ArrayList<>();
        try (var s = Files.walk(classes)) {
            s.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                try { if (Files.getLastModifiedTime(p).toMillis() >= since) fresh.add(p); }
                catch (IOException e) { throw new UncheckedIOException(e); }
            });
        }
        List<String> missing = new ArrayList<>();
        for (Path p : fresh) {
            ClassNode c = new ClassNode();
            new ClassReader(Files.readAllBytes(p)).accept(c, 0);
            boolean dirty = false;
            for (MethodNode m : c.methods) {
                if ((m.access & (Opcodes.ACC_STATIC | Opcodes.ACC_PRIVATE)) == 0 && !m.name.startsWith("<")) {
                    List<ClassNode> supers = lineage(c.name);
                    for (ClassNode s : supers.subList(Math.min(1, supers.size()), supers.size())) {
                        Map<String, String> mm = methods.get(s.name);
                        if (mm != null && mm.containsKey(m.name + " " + m.desc)) {
                            m.name = mm.get(m.name + " " + m.desc);
                            dirty = true;
                            break;
                        }
                    }
                }
                if (m.instructions == null) continue;
                for (AbstractInsnNode i : m.instructions) {
                    if (i instanceof MethodInsnNode mi) {
                        String[] t = redirected(mi.owner, mi.name, mi.desc);
                        if (t != null) {
                            mi.setOpcode(Opcodes.INVOKESTATIC);
                            mi.owner = t[0]; mi.name = t[1]; mi.desc = t[2]; mi.itf = false;
                            dirty = true;
                            continue;
                        }
                        String r = mapped(mi.owner, mi.name, mi.desc);
                        if (r != null) { mi.name = r; dirty = true; }
                    } else if (i instanceof FieldInsnNode fi) {
                        String[] t = redirected(fi.owner, fi.name, null);
                        if (t != null) { fi.owner = t[0]; fi.name = t[1]; dirty = true; continue; }
                        String r = mappedField(fi.owner, fi.name);
                        if (r != null) { fi.name = r; dirty = true; }
                    } else if (i instanceof InvokeDynamicInsnNode d && d.bsmArgs.length >= 3 && d.bsmArgs[0] instanceof Type sam) {
                        String r = mapped(Type.getReturnType(d.desc).getInternalName(), d.name, sam.getDescriptor());
                        if (r != null) { d.name = r; dirty = true; }
                        for (int k = 0; k < d.bsmArgs.length; k++)
                            if (d.bsmArgs[k] instanceof Handle h) {
                                String[] ht = h.getTag() == Opcodes.H_INVOKEVIRTUAL || h.getTag() == Opcodes.H_INVOKEINTERFACE
                                        ? redirected(h.getOwner(), h.getName(), h.getDesc()) : null;
                                if (ht != null) {
                                    d.bsmArgs[k] = new Handle(Opcodes.H_INVOKESTATIC, ht[0], ht[1], ht[2], false);
                                    dirty = true;
                                    continue;
                                }
                                String hr = mapped(h.getOwner(), h.getName(), h.getDesc());
                                if (hr != null) {
                                    d.bsmArgs[k] = new Handle(h.getTag(), h.getOwner(), hr, h.getDesc(), h.isInterface());
                                    dirty = true;
                                }
                            }
                    }
                }
            }
            if (dirty) {
                ClassWriter w = new ClassWriter(0);
                c.accept(w);
                Files.write(p, w.toByteArray());
            }
            check(c, missing);
        }
        cache.clear();
        if (!missing.isEmpty()) {
            Set<String> unique = new TreeSet<>(missing);
            unique.forEach(System.err::println);
            if (!"false".equals(System.getProperty("names.check")))
                throw new IllegalStateException(unique.size() + " library members used by the program are not in the libraries");
        }
    }

    /** Every member the class uses must be in its owner or the owner's supertypes. */
    static void check(ClassNode c, List<String> missing) {
        for (MethodNode m : c.methods) {
            if (m.instructions == null) continue;
            for (AbstractInsnNode i : m.instructions) {
                String owner, name, desc;
                boolean method;
                if (i instanceof MethodInsnNode mi) { owner = mi.owner; name = mi.name; desc = mi.desc; method = true; }
                else if (i instanceof FieldInsnNode fi) { owner = fi.owner; name = fi.name; desc = fi.desc; method = false; }
                else continue;
                if (owner.startsWith("[") || owner.startsWith("java/lang/invoke/")) continue;
                List<ClassNode> line = lineage(owner);
                if (line.isEmpty()) { missing.add("names: no class " + owner + " (used in " + c.name + ")"); continue; }
                boolean ok = false;
                for (ClassNode s : line) {
                    if (method) { for (MethodNode x : s.methods) if (x.name.equals(name) && x.desc.equals(desc)) ok = true; }
                    else for (FieldNode x : s.fields) if (x.name.equals(name) && x.desc.equals(desc)) ok = true;
                    if (ok) break;
                }
                if (!ok && method && node("java/lang/Object") != null)
                    for (MethodNode x : node("java/lang/Object").methods) if (x.name.equals(name) && x.desc.equals(desc)) ok = true;
                if (!ok) missing.add("names: no " + owner + "." + name + desc + " (used in " + c.name + ")");
            }
        }
    }
}
