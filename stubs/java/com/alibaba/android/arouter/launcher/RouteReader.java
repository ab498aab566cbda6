// Part of the ARouter stand-in (not an ARouter class): reads the path of a class's @Route annotation
// (com.alibaba.android.arouter.facade.annotation.Route, arouter-annotation 1.0.6). That annotation is
// kept in the class file only (retention CLASS), so reflection cannot see it; this reads the class
// file from the class path and takes path() from its RuntimeInvisibleAnnotations attribute.
package com.alibaba.android.arouter.launcher;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

final class RouteReader {

    private static final String ROUTE_DESCRIPTOR = "Lcom/alibaba/android/arouter/facade/annotation/Route;";

    private RouteReader() {
    }

    /** The class's @Route path, or null when it carries none (or its class file cannot be read). */
    static String routePath(Class<?> type) throws IOException {
        String resource = type.getName().replace('.', '/') + ".class";
        ClassLoader loader = type.getClassLoader();
        InputStream stream = loader == null ? null : loader.getResourceAsStream(resource);
        if (stream == null) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(stream)) {
            return read(in);
        }
    }

    private static String read(DataInputStream in) throws IOException {
        if (in.readInt() != 0xCAFEBABE) {
            throw new IOException("not a class file");
        }
        in.readUnsignedShort();
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1:
                    utf8[i] = in.readUTF();
                    break;
                case 5: // long
                case 6: // double
                    in.skipBytes(8);
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    in.skipBytes(4);
                    break;
                case 15:
                    in.skipBytes(3);
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    in.skipBytes(2);
                    break;
                default:
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        in.skipBytes(6); // access flags, this class, super class
        in.skipBytes(2 * in.readUnsignedShort()); // interfaces
        for (int members = 0; members < 2; members++) { // fields, then methods
            int n = in.readUnsignedShort();
            for (int i = 0; i < n; i++) {
                in.skipBytes(6);
                skipAttributes(in);
            }
        }
        int attributes = in.readUnsignedShort();
        String path = null;
        for (int i = 0; i < attributes; i++) {
            String name = utf8[in.readUnsignedShort()];
            int length = in.readInt();
            if ("RuntimeInvisibleAnnotations".equals(name) || "RuntimeVisibleAnnotations".equals(name)) {
                int annotations = in.readUnsignedShort();
                for (int a = 0; a < annotations; a++) {
                    String found = readAnnotation(in, utf8);
                    if (found != null) {
                        path = found;
                    }
                }
            } else {
                in.skipBytes(length);
            }
        }
        return path;
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int n = in.readUnsignedShort();
        for (int i = 0; i < n; i++) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }

    /** Reads one annotation; returns its path() value when it is @Route, else null. */
    private static String readAnnotation(DataInputStream in, String[] utf8) throws IOException {
        boolean route = ROUTE_DESCRIPTOR.equals(utf8[in.readUnsignedShort()]);
        String path = null;
        int pairs = in.readUnsignedShort();
        for (int p = 0; p < pairs; p++) {
            String element = utf8[in.readUnsignedShort()];
            String value = readElementValue(in, utf8);
            if (route && "path".equals(element)) {
                path = value;
            }
        }
        return path;
    }

    /** Reads one element value; returns it when it is a string constant, else null. */
    private static String readElementValue(DataInputStream in, String[] utf8) throws IOException {
        int tag = in.readUnsignedByte();
        switch (tag) {
            case 's':
                return utf8[in.readUnsignedShort()];
            case 'B': case 'C': case 'D': case 'F': case 'I': case 'J': case 'S': case 'Z': case 'c':
                in.skipBytes(2);
                return null;
            case 'e':
                in.skipBytes(4);
                return null;
            case '@':
                readAnnotation(in, utf8);
                return null;
            case '[':
                int n = in.readUnsignedShort();
                for (int i = 0; i < n; i++) {
                    readElementValue(in, utf8);
                }
                return null;
            default:
                throw new IOException("unknown element value tag " + (char) tag);
        }
    }
}
