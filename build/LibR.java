/*
 * Generates an R.java for each library unpacked under TARGET/aars. Names come from the library's
 * own R.txt and values from the app's merged TARGET/R.txt, so library code sees the app's ids.
 * Output goes under TARGET/library-r, one file per package, with one nested class per resource
 * type.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/** Writes each library's R class (the symbols of its R.txt, values from the app's merged R.txt): LibR TARGET */
public class LibR {
    public static void main(String[] args) throws IOException {
        Path t = Paths.get(args[0]);
        Map<String, String> merged = new HashMap<>();
        for (String l : Files.readAllLines(t.resolve("R.txt"))) {
            // A line like "int string app_name 0x7f0f001b" splits into type, resource type, name
            // and value. The limit of 4 keeps array values such as "{ 0x7f040001, 0x7f040002 }"
            // whole.
            String[] p = l.split(" ", 4);
            merged.put(p[1] + " " + p[2], p[3]);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        // Seeded with the app's own package, so no library R is written for it; a package already
        // met in an earlier library is skipped too.
        Set<String> done = new HashSet<>(Set.of("th.co.ixnovik.swr"));
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(t.resolve("aars"), Files::isDirectory)) {
            for (Path aar : aars) {
                Path rtxt = aar.resolve("R.txt");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
                Matcher m = pkg.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (!m.find() || !done.add(m.group(1))) continue;
                // TreeMap sorts the nested classes by resource type name, so output is stable
                // across runs.
                Map<String, StringBuilder> types = new TreeMap<>();
                for (String l : Files.readAllLines(rtxt)) {
                    String[] p = l.split(" ", 4);
                    if (p.length < 4) continue;
                    // A symbol missing from the merged file gets 0, or an empty array when its
                    // type is not int.
                    String v = merged.getOrDefault(p[1] + " " + p[2], p[0].equals("int") ? "0" : "{}");
                    types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ")
                            .append(p[0]).append(' ').append(p[2]).append(" = ").append(v).append(";\n");
                }
                StringBuilder sb = new StringBuilder("package " + m.group(1) + ";\npublic final class R {\n");
                types.forEach((k, v) -> sb.append("  public static final class ").append(k).append(" {\n").append(v).append("  }\n"));
                Path out = t.resolve("library-r").resolve(m.group(1).replace('.', '/')).resolve("R.java");
                Files.createDirectories(out.getParent());
                Files.writeString(out, sb.append("}\n"));
            }
        }
    }
}
