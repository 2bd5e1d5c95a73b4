// Build helper (run by build/prepare.sh): copies a jar, moving every class reference under
// org/jetbrains/kotlin/com/intellij/ to com/intellij/, so that the Kotlin Android Extensions
// compiler plugin (built for kotlin-compiler-embeddable) loads in kotlin-maven-plugin's compiler.
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * The input jar path comes from args[0] and the output path from args[1]. A missing argument
 * throws ArrayIndexOutOfBoundsException before any file is opened.
 */
public class RelocateJar {
    private static final String FROM = "org/jetbrains/kotlin/com/intellij/";
    private static final String TO = "com/intellij/";

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Only names that begin with the prefix change. For example,
                // "org/jetbrains/kotlin/com/intellij/psi/PsiElement" becomes
                // "com/intellij/psi/PsiElement", and every other name passes through unchanged.
                return name.startsWith(FROM) ? TO + name.substring(FROM.length()) : name;
            }
        };
        // Try-with-resources closes the output stream even on failure, and closing it writes the
        // jar's central directory.
        try (JarFile in = new JarFile(args[0]);
             JarOutputStream out = new JarOutputStream(new FileOutputStream(args[1]))) {
            Enumeration<JarEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                byte[] bytes;
                try (InputStream stream = in.getInputStream(entry)) {
                    bytes = stream.readAllBytes();
                }
                // Resources and the manifest are copied byte for byte. Entry paths keep their old
                // names, and only the class contents are rewritten.
                if (entry.getName().endsWith(".class")) {
                    // With flags 0, frames and max stack values are copied as read, not
                    // recomputed.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A new entry that carries only the name lets the stream work out size and
                // checksum for the rewritten bytes.
                out.putNextEntry(new JarEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
