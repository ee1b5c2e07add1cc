import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin as a JDK single-file program ({@code java AndroidRes.java ...}); JDK only.
 *
 * <pre>
 *  --aars DIR       *.aar files (from maven-dependency-plugin:copy-dependencies, includeTypes=aar)
 *  --unpack DIR     each AAR is unzipped into DIR/&lt;file name&gt;/ and its res/ made aapt-1 compatible
 *  --classes DIR    classes.jar + libs/*.jar of every AAR are extracted here (target/classes or target/test-classes),
 *                   which puts them on the compile and test classpath
 * and, to run aapt (omit --aapt to only unpack):
 *  --aapt EXE --framework framework-res.apk --manifest AndroidManifest.xml --res DIR[:DIR...] [--assets DIR]
 *  --extra-packages PKG[:PKG...]   packages that get a full copy of the app R (source-level libraries built in)
 *  --gen DIR        R.java output (app R with final ids + one R per library package)
 *  --apk FILE       resources APK for Robolectric (android_resource_apk)
 *  --package PKG    app package (R class package)
 *  --lib-r rtxt|extra-packages   how library R classes are made (default rtxt, see below)
 *  --max-sdk N      API level of the framework given to aapt (default 29)
 * </pre>
 */
public class AndroidRes {
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Arguments are read in pairs with the leading "--" dropped. A trailing unpaired argument is
    // ignored, and a repeated option keeps its last value.
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    // These three options are required. Without one of them, Paths.get receives null and throws
    // NullPointerException.
    Path aars = Paths.get(o.get("aars")), unpack = Paths.get(o.get("unpack")), classes = Paths.get(o.get("classes"));
    int maxSdk = Integer.parseInt(o.getOrDefault("max-sdk", "29"));
    Files.createDirectories(unpack);
    Files.createDirectories(classes);

    List<Path> aarFiles;
    // A missing --aars directory counts as zero AARs, not as an error.
    try (Stream<Path> s = Files.exists(aars) ? Files.list(aars) : Stream.empty()) {
      // The list is sorted so that the unpack order, the order of the -S dirs and the jar
      // overwrite order are the same on every run.
      aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    List<Path> libDirs = new ArrayList<>();
    for (Path aar : aarFiles) {
      Path dir = unpack.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      Path stamp = dir.resolve(".unpacked");
      // An AAR is unpacked again only when its stamp is missing or older than the .aar file. The
      // stamp is written last, so an interrupted unpack is redone on the next run.
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        deleteTree(dir);
        unzip(aar, dir, null);
        sanitizeRes(dir.resolve("res"), maxSdk);
        Files.write(stamp, new byte[0]);
      }
      libDirs.add(dir);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      // Jars are extracted on every run, even when the AAR was not unpacked again. A later jar
      // overwrites an entry of the same name. Each jar's manifest would replace the previous one,
      // and module descriptors are kept out of the merged directory.
      for (Path jar : jars) unzip(jar, classes, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class"));
    }
    System.out.println("[AndroidRes] " + aarFiles.size() + " AARs unpacked into " + unpack + ", their classes into " + classes);
    // Without --aapt the run stops after unpacking.
    if (!o.containsKey("aapt")) return;

    String appPackage = o.get("package");
    // The path is made absolute so that getParent() is non-null even for a bare file name.
    Path gen = Paths.get(o.get("gen")), apk = Paths.get(o.get("apk")).toAbsolutePath();
    Path work = apk.getParent().resolve("aapt-work");
    // Both directories are wiped so that R.java files of libraries that are no longer present do
    // not stay behind.
    deleteTree(gen);
    deleteTree(work);
    Files.createDirectories(gen);
    Files.createDirectories(work);

    // the app's own res/ gets the same aapt-1 treatment, on a copy
    List<Path> appResDirs = new ArrayList<>();
    if (o.containsKey("res")) {
      // The list uses the platform path separator (":" on Unix, ";" on Windows). Entries that are
      // not directories are skipped, so the copies are numbered app-res0, app-res1, ... only over
      // the dirs that exist.
      for (String r : o.get("res").split(File.pathSeparator)) {
        if (!Files.isDirectory(Paths.get(r))) continue;
        Path appRes = work.resolve("app-res" + appResDirs.size());
        copyTree(Paths.get(r), appRes);
        sanitizeRes(appRes, maxSdk);
        appResDirs.add(appRes);
      }
    }
    Path manifest = work.resolve("AndroidManifest.xml");
    // aapt gets a copy, so the attribute removal below never touches the original manifest.
    Files.copy(Paths.get(o.get("manifest")), manifest);

    // App res dirs come first, then the library dirs in sorted AAR order.
    List<String> resDirs = new ArrayList<>();
    for (Path r : appResDirs) resDirs.add(r.toString());
    Set<String> pkgs = new LinkedHashSet<>();
    Map<String, Path> libRtxt = new LinkedHashMap<>();
    Pattern pkgAttr = Pattern.compile("<manifest[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    for (Path dir : libDirs) {
      Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt");
      // A res/ that holds only empty directories is not passed to aapt.
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
      if (hasRes) resDirs.add(res.toString());
      Path mf = dir.resolve("AndroidManifest.xml");
      if ((hasRes || hasSymbols) && Files.exists(mf)) {
        Matcher m = pkgAttr.matcher(read(mf));
        // The first library with a given package wins. pkgs.add runs before the hasSymbols check,
        // so a later library with the same package is dropped even if it has an R.txt. Libraries
        // using the app's package get no R of their own.
        if (m.find() && !m.group(1).equals(appPackage) && pkgs.add(m.group(1)) && hasSymbols) libRtxt.put(m.group(1), rtxt);
      }
    }

    // Library R classes. "rtxt" (default): like AGP, one R per library package holding only the names in that
    // library's R.txt, with the final ids of the app (a few MB of source). "extra-packages": aapt writes a full copy
    // of the app R for every library package (about 2 MB of source per package, javac becomes the slowest step).
    String libR = o.getOrDefault("lib-r", "rtxt");
    Path symbols = work.resolve("symbols");
    // -f overwrites existing output, and -m creates the package directories under -J.
    List<String> cmd = new ArrayList<>(Arrays.asList(o.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", o.get("framework"), "-J", gen.toString(), "-F", apk.toString()));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    if (o.containsKey("extra-packages")) { cmd.add("--extra-packages"); cmd.add(o.get("extra-packages")); }
    if (libR.equals("extra-packages")) {
      if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    } else {
      // aapt writes symbols/R.txt, which holds the app's final ids, into this directory, so it
      // must exist first.
      Files.createDirectories(symbols);
      cmd.add("--output-text-symbols"); cmd.add(symbols.toString());
    }
    // The saved command is joined with plain spaces and no quoting.
    Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));

    // aapt 10 only knows API-29 attributes: manifest attributes it rejects (android:dataExtractionRules, ...) are
    // removed from the copy given to aapt (Robolectric still reads the original manifest) and aapt is run again.
    Pattern unknownAttr = Pattern.compile("AndroidManifest\\.xml:\\d+: error: No resource identifier found for attribute '([^']+)' in package 'android'");
    // There are at most five aapt runs (attempts 0 to 4). The loop exits on the first run whose
    // failure names no unknown manifest attribute.
    for (int attempt = 0; ; attempt++) {
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      // All output is read before waitFor so that a full pipe cannot stall aapt. stderr is merged
      // into it.
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      int rc = p.waitFor();
      if (rc == 0) { if (!out.isBlank()) System.out.print(out); break; }
      Matcher m = unknownAttr.matcher(out);
      Set<String> bad = new LinkedHashSet<>();
      while (m.find()) bad.add(m.group(1));
      if (bad.isEmpty() || attempt > 3) {
        System.err.print(out);
        System.err.println("[AndroidRes] aapt failed (exit " + rc + "), command in " + work.resolve("aapt-command.txt"));
        System.exit(rc == 0 ? 1 : rc);
      }
      String mf = read(manifest);
      // Each attribute is removed together with the whitespace before it. Only double-quoted
      // values match.
      for (String a : bad) mf = mf.replaceAll("\\s+android:" + Pattern.quote(a) + "\\s*=\\s*\"[^\"]*\"", "");
      Files.write(manifest, mf.getBytes(StandardCharsets.UTF_8));
      System.out.println("[AndroidRes] removed manifest attributes unknown to API " + maxSdk + " for aapt: " + bad);
    }

    if (!libR.equals("extra-packages")) {
      Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
      int missing = 0;
      // missing counts library R.txt names that have no entry in the app's R.txt.
      for (Map.Entry<String, Path> e : libRtxt.entrySet()) missing += writeLibraryR(e.getKey(), e.getValue(), appSymbols, gen);
      if (missing > 0)
        System.out.println("[AndroidRes] " + missing + " names in library R.txt files have no resource in this build (skipped;"
            + " they come from other versions of their dependencies)");
    }
    System.out.println("[AndroidRes] aapt OK: " + appPackage + ".R + " + (libR.equals("extra-packages") ? pkgs.size() : libRtxt.size())
        + " library R classes (" + libR + "), " + resDirs.size() + " res dirs -> " + apk);
  }

  /**
   * AAR resources are compiled by aapt2 at build time; aapt 1 with an API-29 framework rejects a few constructs:
   * <ul>
   * <li>res/*-vNN with NN &gt; 29: removed (may reference @android:color/system_neutral1_1000 etc.)
   * <li>{@code <id name="x"/>}: becomes {@code <item type="id" name="x"/>} ("Found tag id where item is expected")
   * <li>{@code <attr name="android:x" format="..."/>} in styleables: format dropped ("Attribute "android:x" has already been defined")
   * <li>{@code <dimen name="x">30%</dimen>}: becomes an {@code <item type="dimen" format="fraction">} ("Fraction types not allowed")
   * <li>{@code "@id/x"} in layouts/xml (forward references): becomes {@code "@+id/x"} ("No resource found that matches the given name")
   * </ul>
   */
  static void sanitizeRes(Path res, int maxSdk) throws IOException {
    if (!Files.isDirectory(res)) return;
    // Only a trailing version qualifier on a direct child of res/ is checked. For example,
    // values-v31 is removed when maxSdk is 29.
    Pattern v = Pattern.compile("-v(\\d+)$");
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
    for (Path d : dirs) {
      Matcher m = v.matcher(d.getFileName().toString());
      if (m.find() && Integer.parseInt(m.group(1)) > maxSdk) deleteTree(d);
    }
    Pattern idTag = Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*/>");
    Pattern attrTag = Pattern.compile("<attr\\b[^>]*>");
    Pattern fractionDimen = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {
      String in = read(f), out;
      // The values rewrites apply only to dirs whose name starts with "values". Every other XML
      // only gets @id/ turned into @+id/.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        out = idTag.matcher(in).replaceAll("<item type=\"id\"$1/>");
        out = fractionDimen.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        Matcher m = attrTag.matcher(out);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
          String tag = m.group();
          // The format is dropped only from attr tags whose name has the android: prefix.
          if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
          // quoteReplacement keeps any $ or \ in the tag literal.
          m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        out = sb.toString();
      } else {
        out = in.replace("\"@id/", "\"@+id/");
      }
      // Files are rewritten only when they change.
      if (!out.equals(in)) Files.write(f, out.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** "type name" -> "int 0x7f..." or "int[] { ... }", from an aapt / AGP R.txt. */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // Example: "int id foo 0x7f0a0001" maps "id foo" to "int 0x7f0a0001". The limit of 4 keeps a
      // styleable's "{ ... }" in one value. Shorter lines are skipped, and for a duplicate key the
      // last line wins.
      String[] p = line.trim().split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    return m;
  }

  /** R.java for a library package: the names of its R.txt with the values of the app's final R. */
  static int writeLibraryR(String pkg, Path libRtxt, Map<String, String> app, Path gen) throws IOException {
    // A TreeMap gives alphabetical nested classes. Declarations stay in R.txt order.
    Map<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    for (String key : readSymbols(libRtxt).keySet()) {
      String val = app.get(key);
      if (val == null) { missing++; continue; }
      String[] typeName = key.split(" ");
      // The kind (int or int[]) and the value both come from the app's R, not from the library's
      // R.txt.
      String[] kindValue = val.split(" ", 2);
      byType.computeIfAbsent(typeName[0], k -> new ArrayList<>())
          .add("public static final " + kindValue[0] + " " + typeName[1] + " = " + kindValue[1] + ";");
    }
    StringBuilder sb = new StringBuilder("/* Generated by AndroidRes.java from the library R.txt and the app's ids. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n");
    for (Map.Entry<String, List<String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n");
      for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    return missing;
  }

  interface Filter { boolean accept(String entry); }

  static void unzip(Path zip, Path dest, Filter filter) throws IOException {
    Path root = dest.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (filter != null && !filter.accept(e.getName())) continue;
        Path out = root.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest raises IOException and is never written. A
        // null filter accepts every entry.
        if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // Files.walk lists a directory before its contents, so the target directories exist before
        // the files are copied into them.
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> w = Files.walk(d)) {
      // Reverse path order deletes children before their parents. A missing path does nothing.
      for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static String read(Path p) throws IOException {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }
}
