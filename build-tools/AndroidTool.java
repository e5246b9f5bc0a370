/*
 * Runs one of three build steps, picked by the first argument, and reads the remaining key=value
 * arguments into a map. classes and aapt both walk the same sorted AAR list from aars. classes
 * unpacks the class jars of every AAR into one directory. aapt copies each library's res tree into
 * work/libres, rewriting values XML that the framework APK cannot link, runs aapt package once
 * over the app and library resources, then writes the properties file that points at what it
 * produced. sources does not use the AARs: it reads the README's exclusion list, then rebuilds its
 * output tree from the source tree.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin through the JDK's single-file source launcher (java AndroidTool.java ...),
 * so the build needs nothing but Maven, a JDK and Debian's aapt.
 *
 *   classes aars=DIR out=DIR
 *       Extracts classes.jar and libs/*.jar of every *.aar in DIR into the class directory out.
 *   sources root=DIR src=DIR readme=FILE out=DIR
 *       Copies the source tree src (relative to root) into out, less every file that the section
 *       "## Not built" of readme lists as a bullet "- `path`" (relative to root).
 *   aapt aars=DIR res=DIR manifest=FILE framework=APK work=DIR gen=DIR assets=DIR testConfig=FILE
 *        [frameworkApi=29] [aapt=aapt]
 *       Links the app res/ with the res/ of every *.aar in DIR using aapt (v1):
 *       R.java for the app package and (--extra-packages) every library package, a resource APK for
 *       Robolectric's binary resources mode, and the com/android/tools/test_config.properties that
 *       Robolectric reads from the test class path.
 */
public class AndroidTool {
  public static void main(String[] argv) throws Exception {
    // Each option after the command must contain '='. The key is the text before the first '=' and
    // the value is everything after it, so 'x=a=b' gives key x and value 'a=b'. A repeated key
    // keeps its last value.
    Map<String, String> a = new HashMap<>();
    for (String s : Arrays.copyOfRange(argv, 1, argv.length)) {
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    // An option a command needs but that was not given comes back null from the map, and Paths.get
    // then throws NullPointerException; only frameworkApi and aapt have defaults.
    switch (argv[0]) {
      case "classes" -> classes(Paths.get(a.get("aars")), Paths.get(a.get("out")));
      case "aapt" -> aapt(a);
      case "sources" -> sources(Paths.get(a.get("root")), a.get("src"), a.get("readme"), Paths.get(a.get("out")));
      default -> throw new IllegalArgumentException("unknown command " + argv[0]);
    }
  }

  /**
   * A missing directory gives an empty list, not an error. The paths are sorted so every run
   * visits the AARs in the same order, and that order decides which copy wins when two AARs hold
   * the same file.
   */
  static List<Path> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  // ---------------------------------------------------------------- classes
  static void classes(Path aarDir, Path out) throws IOException {
    Files.createDirectories(out);
    int n = 0;
    // Only classes.jar and jars anywhere under libs/ are unpacked, each read as a nested stream
    // straight from the AAR without writing the jar to disk.
    for (Path aar : aars(aarDir)) {
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zf.entries())) {
          String name = e.getName();
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (ZipInputStream jar = new ZipInputStream(zf.getInputStream(e))) {
              n += extractJar(jar, out);
            }
          }
        }
      }
    }
    // The AAR directory is listed a second time just for the count; n counts files written,
    // including those that replaced a file from an earlier jar.
    System.out.println("[android-tool] " + aars(aarDir).size() + " AARs, " + n + " files -> " + out);
  }

  /**
   * Copies every file entry of one jar under out and returns how many were written. Directory
   * entries are skipped because parents are created as needed. The manifest and the .SF/.RSA/.DSA
   * files directly under META-INF are dropped, so one jar's signature data does not land in the
   * merged directory.
   */
  static int extractJar(ZipInputStream jar, Path out) throws IOException {
    int n = 0;
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String name = e.getName();
      if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
      Path t = out.resolve(name).normalize();
      // An entry whose name normalizes to a path outside out, such as one containing '../', stops
      // the whole run with an IOException.
      if (!t.startsWith(out)) throw new IOException("bad entry " + name);
      Files.createDirectories(t.getParent());
      // Files.copy reads the stream only to the end of the current entry. REPLACE_EXISTING lets a
      // later jar, in sorted AAR order, overwrite a file of the same name.
      Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
      n++;
    }
    return n;
  }

  // ---------------------------------------------------------------- sources
  static void sources(Path root, String src, String readme, Path out) throws IOException {
    Set<String> notBuilt = new HashSet<>();
    boolean inSection = false;
    // A bullet counts only at the start of a line: '- `a/B.java` old' gives 'a/B.java', and the
    // text after the closing backquote is ignored.
    Pattern item = Pattern.compile("^- `([^`]+)`");
    for (String line : Files.readAllLines(root.resolve(readme))) {
      // Any '## ' heading ends the section unless, after trimming, it is exactly '## Not built'.
      // '### ' subheadings do not start with '## ', so they leave the section open.
      if (line.startsWith("## ")) inSection = line.trim().equals("## Not built");
      Matcher m = item.matcher(line);
      if (inSection && m.find()) notBuilt.add(m.group(1));
    }
    // The output is rebuilt from scratch, so files deleted from src or newly listed in the README
    // disappear from out.
    deleteTree(out);
    int n = 0;
    try (Stream<Path> s = Files.walk(root.resolve(src))) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // rel is relative to root and uses '/' separators, so it matches README paths on any OS.
        // For example, root /p, src app/src and file /p/app/src/x/A.java give rel
        // 'app/src/x/A.java' and target out/x/A.java.
        String rel = root.relativize(f).toString().replace('\\', '/');
        // remove both skips a listed file and marks its path as found.
        if (notBuilt.remove(rel)) continue;
        Path t = out.resolve(root.resolve(src).relativize(f).toString());
        Files.createDirectories(t.getParent());
        // No replace option is needed, because out was just deleted and each relative path occurs
        // once.
        Files.copy(f, t);
        n++;
      }
    }
    // Listed paths never met during the walk remain in the set. The check runs after copying, so
    // out is already filled when it fails.
    if (!notBuilt.isEmpty()) throw new IllegalStateException("README lists files that do not exist: " + notBuilt);
    System.out.println("[android-tool] " + n + " source files -> " + out);
  }

  // ---------------------------------------------------------------- aapt
  static void aapt(Map<String, String> a) throws Exception {
    Path aarDir = Paths.get(a.get("aars"));
    Path appRes = Paths.get(a.get("res"));
    Path manifest = Paths.get(a.get("manifest"));
    Path framework = Paths.get(a.get("framework"));
    Path work = Paths.get(a.get("work"));
    Path gen = Paths.get(a.get("gen"));
    Path assets = Paths.get(a.get("assets"));
    Path testConfig = Paths.get(a.get("testConfig"));
    // Without an aapt option the executable is looked up by name on PATH.
    String aapt = a.getOrDefault("aapt", "aapt");
    // The framework APK is checked before anything is deleted, so a missing package leaves earlier
    // output in place.
    if (!Files.exists(framework)) {
      throw new IllegalStateException(framework + " is missing: apt-get install aapt android-framework-res");
    }
    // gen and work/libres are emptied so that R.java files and res trees of AARs removed since the
    // last run do not linger.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path libRoot = work.resolve("libres");
    deleteTree(libRoot);
    Files.createDirectories(libRoot);

    // maxApi is taken as the framework APK's API level; library res dirs qualified above it are
    // not copied.
    int maxApi = Integer.parseInt(a.getOrDefault("frameworkApi", "29"));
    // The framework's own resource names decide which android: attrs sanitize has to replace.
    Set<String> fw = frameworkSymbols(aapt, framework);
    List<Path> libRes = new ArrayList<>();
    TreeSet<String> packages = new TreeSet<>();
    for (Path aar : aars(aarDir)) {
      // Each AAR gets its own folder named after the file without '.aar', so foo-1.0.aar is
      // unpacked to work/libres/foo-1.0/res.
      String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dst = libRoot.resolve(base);
      String pkg = null;
      int files = 0;
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        ZipEntry man = zf.getEntry("AndroidManifest.xml");
        if (man != null) {
          try (InputStream in = zf.getInputStream(man)) {
            // The package is the first package="..." in the AAR's manifest; an AAR with no
            // manifest keeps pkg null.
            pkg = manifestPackage(new String(in.readAllBytes(), StandardCharsets.UTF_8));
          }
        }
        for (ZipEntry e : Collections.list(zf.entries())) {
          // Only res/ files are copied, minus version-qualified dirs newer than maxApi, and files
          // counts only what was kept.
          if (e.isDirectory() || !e.getName().startsWith("res/") || newerThanFramework(e.getName(), maxApi)) continue;
          Path t = dst.resolve(e.getName()).normalize();
          if (!t.startsWith(dst)) throw new IOException("bad entry " + e.getName());
          Files.createDirectories(t.getParent());
          try (InputStream in = zf.getInputStream(e)) {
            Files.write(t, sanitize(e.getName(), in.readAllBytes(), fw));
          }
          files++;
        }
      }
      // An AAR with no package or no kept res file adds nothing. A package shared by several AARs
      // appears once in the sorted TreeSet, while each of their res dirs is still passed.
      if (pkg == null || files == 0) continue;
      packages.add(pkg);
      libRes.add(dst.resolve("res"));
    }

    Files.createDirectories(work);
    // aapt's -A needs a directory, so when the given assets dir is missing an empty work/assets is
    // used instead. That directory is also the one the test config names.
    if (!Files.isDirectory(assets)) {
      assets = work.resolve("assets");
      Files.createDirectories(assets);
    }
    Path apk = work.resolve("resources.ap_");
    Path outManifest = work.resolve("AndroidManifest.xml");
    // aapt links the copy in work, which is also the path written as android_merged_manifest.
    Files.copy(manifest, outManifest, StandardCopyOption.REPLACE_EXISTING);

    // -f overwrites an existing APK. -m with -J writes R.java into package folders under gen. -I
    // links against the framework without packaging it. --auto-add-overlay adds library resources
    // that the app does not define instead of rejecting them.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", outManifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "-A", assets.toString()));
    // The app's res dir, when present, comes before every library dir; when two -S dirs define the
    // same resource, aapt v1 lets the leftmost one win.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
    // --extra-packages takes a colon-separated list such as 'a.b:c.d', so an R.java is also
    // generated in each library package.
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    System.out.println("[android-tool] aapt: " + libRes.size() + " library res dirs, extra packages " + packages);
    // inheritIO sends aapt's output straight to the build log; a non-zero exit stops the build and
    // reports the full command line.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc + ": " + String.join(" ", cmd));

    Files.createDirectories(testConfig.getParent());
    // esc makes every path absolute, so the test run finds the files from any working directory.
    // android_custom_package is read from the original manifest, not the copy.
    String cfg = "android_merged_manifest=" + esc(outManifest) + "\n"
        + "android_merged_assets=" + esc(assets) + "\n"
        + "android_resource_apk=" + esc(apk) + "\n"
        + "android_custom_package=" + manifestPackage(Files.readString(manifest)) + "\n";
    Files.writeString(testConfig, cfg, StandardCharsets.UTF_8);
    System.out.println("[android-tool] wrote " + apk + " and " + testConfig);
  }

  /**
   * True for a library resource dir qualified for an API level above the one of the framework-res.apk we link against
   * (e.g. res/values-v31/ of material3 names @android:color/system_accent1_0, unknown to API 29): aapt could not
   * resolve it. Without it, the base variant of the same resources applies at run time.
   */
  static boolean newerThanFramework(String entry, int maxApi) {
    // Anything without '/' may come before -vN, and more qualifiers may follow. With maxApi 29,
    // res/values-night-v31/x.xml is excluded, while res/drawable-v21/x.xml and res/values/x.xml
    // (no -v) are kept.
    Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(entry);
    return m.find() && Integer.parseInt(m.group(1)) > maxApi;
  }

  /** Rewrites library values XML that aapt v1 linked against Debian's (API 29) framework-res.apk cannot take. */
  static byte[] sanitize(String entry, byte[] data, Set<String> fw) {
    // Only XML directly inside a values* dir is rewritten; any other file comes back as the same
    // array.
    if (!entry.matches("res/values[^/]*/[^/]+\\.xml")) return data;
    String xml = new String(data, StandardCharsets.UTF_8);
    // <declare-styleable> entries naming a framework attr newer than framework-res.apk (e.g. android:lStar, API 31):
    // declare a local attr android_X instead, so the library's R.styleable.Foo_android_X field still exists.
    Matcher m = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(xml);
    StringBuilder sb = new StringBuilder();
    // Only the self-closing form with no other attribute matches. An attr the framework knows (fw
    // holds 'attr/NAME') is put back unchanged; any other becomes a local attr named android_NAME
    // with a broad format.
    while (m.find()) {
      String repl = fw.contains("attr/" + m.group(1)) ? m.group()
          : "<attr name=\"android_" + m.group(1) + "\" format=\"reference|string|float|integer|boolean|color|dimension|fraction\"/>";
      if (!repl.equals(m.group())) System.out.println("[android-tool] " + entry + ": android:" + m.group(1) + " -> local android_" + m.group(1));
      // quoteReplacement stops a '$' or backslash in the replacement from being read as a group
      // reference or escape.
      m.appendReplacement(sb, Matcher.quoteReplacement(repl));
    }
    m.appendTail(sb);
    xml = sb.toString();
    // aapt2 shorthand, unknown to aapt v1: <id name="x"/>  ->  <item name="x" type="id"/>
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
    // The second rewrite runs on every values file, whether or not any attr was replaced.
    return xml.getBytes(StandardCharsets.UTF_8);
  }

  /** "type/name" of every resource in the framework APK, from `aapt dump resources`. */
  static Set<String> frameworkSymbols(String aapt, Path framework) throws Exception {
    // stderr is merged into stdout so that one reader drains all output. Reading to the end before
    // waitFor keeps aapt from blocking on a full pipe.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> out = new HashSet<>();
    // A line like '... spec resource 0x... android:attr/theme: ...' yields 'attr/theme'. Types are
    // lower-case letters; names may also hold '.' and '_'.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) out.add(m.group(1));
      }
    }
    // An empty set counts as a failure too, since sanitize would otherwise replace every android:
    // attr.
    if (p.waitFor() != 0 || out.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
    return out;
  }

  static String esc(Path p) {
    // Backslash is the escape character of the properties format, so each backslash of a Windows
    // path is written as two.
    return p.toAbsolutePath().toString().replace("\\", "\\\\");
  }

  static String manifestPackage(String xml) {
    // Returns the value of the first package attribute anywhere in the text, or null when there is
    // none.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order lists every path before its parent directory, so each directory is already
      // empty when it is deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
