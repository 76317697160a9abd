import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Makes a Kotlin compiler plugin built for kotlin-compiler-embeddable (which relocates IntelliJ's classes
 * to org.jetbrains.kotlin.com.intellij) loadable by kotlin-maven-plugin, which runs the unrelocated
 * kotlin-compiler: rewrites the class files' string constants back to com.intellij.
 * Run as: java UnshadeKotlinPlugin.java IN.jar OUT.jar
 */
public class UnshadeKotlinPlugin {
  public static void main(String[] args) throws Exception {
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        if (e.getName().endsWith(".class")) data = rewrite(data);
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(data);
        out.closeEntry();
      }
    }
  }

  static String unshade(String s) {
    return s.replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
        .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
  }

  /** Copies a class file, rewriting its CONSTANT_Utf8 entries; everything else is copied as it is. */
  static byte[] rewrite(byte[] cls) throws Exception {
    DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt());
    out.writeShort(in.readUnsignedShort());
    out.writeShort(in.readUnsignedShort());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> out.writeUTF(unshade(in.readUTF()));
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        case 5, 6 -> { out.writeLong(in.readLong()); i++; }
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        default -> throw new IllegalStateException("constant tag " + tag);
      }
    }
    out.write(in.readAllBytes());
    return buf.toByteArray();
  }
}
