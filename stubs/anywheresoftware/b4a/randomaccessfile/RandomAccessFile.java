// Replacement of the wrapper runtime's RandomAccessFile that the code was written against: an
// object is stored whole at a position, as its length and its serialized bytes.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String name, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new File(dir, name), readOnly ? "r" : "rw");
    }

    public void WriteB4XObject(Object o, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Uses Java serialization here, whereas the runtime writes the cross-platform B4X
            // serializer format, so neither can read the other's files.
            out.writeObject(o);
        }
        file.seek(position);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
    }

    public Object ReadB4XObject(long position) throws IOException, ClassNotFoundException {
        file.seek(position);
        byte[] b = new byte[file.readInt()];
        file.readFully(b);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b))) {
            return in.readObject();
        }
    }

    public void Flush() throws IOException {
        file.getFD().sync();
    }

    public void Close() throws IOException {
        file.close();
    }
}
