/*
 * Decodes mesh data from a byte buffer into a Projection made of one or two meshes. decode checks
 * a fixed header value to choose between walking nested boxes and reading a compressed box
 * directly. Either path reaches parseCompressedBox, which inflates the payload if needed, and then
 * parseMeshes, which walks size-prefixed boxes and hands each mesh box to parseMesh. Every stage
 * returns null when a size is out of range or an index is out of bounds.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class Mp4Decoder {
    /**
     * Maps zigzag-coded values back to signed ints: 4 gives 2, 3 gives -2, 1 gives -1.
     */
    public static int decodeZigZag(int value) {
        return (value >> 1) ^ (-(value & 1));
    }

    public static boolean hasExpectedHeader(ParsableByteArray input) {
        // Peeks the 32-bit value after the first four bytes and then rewinds to 0, leaving the
        // whole buffer for the parser that runs next.
        input.skipBytes(4);
        int headerId = input.readInt();
        input.setPosition(0);
        return headerId == 1886547818;
    }

    @Nullable
    public static Projection.Mesh parseMesh(ParsableByteArray input) {
        int vertexCount = input.readInt();
        // Caps on the vertex, index and sub-mesh index counts bound the allocations; exceeding any
        // of them rejects the whole mesh.
        if (vertexCount > 10000) {
            return null;
        }
        float[] vertices = new float[vertexCount];
        for (int i = 0; i < vertexCount; i++) {
            vertices[i] = input.readFloat();
        }
        int indexCount = input.readInt();
        if (indexCount > 32000) {
            return null;
        }
        // Bit width of each delta into the float table: 100 floats give ceil(log2(200)) = 8 bits.
        int vertexBitCount = (int) Math.ceil(Math.log(vertexCount * 2.0d) / Math.log(2.0d));
        ParsableBitArray bitArray = new ParsableBitArray(input.getData());
        // The bit reader shares the byte array and starts just past the float table; it keeps its
        // own position, so input does not advance.
        bitArray.setPosition(input.getPosition() * 8);
        float[] decodedVertices = new float[indexCount * 5];
        int[] previousIndices = new int[5];
        int vertexOffset = 0;
        for (int i2 = 0; i2 < indexCount; i2++) {
            for (int j = 0; j < 5; j++) {
                // Each of the five components is delta-coded against the same component of the
                // previous entry, and each one selects a float from the table.
                int index = previousIndices[j] + decodeZigZag(bitArray.readBits(vertexBitCount));
                if (index >= vertexCount || index < 0) {
                    return null;
                }
                decodedVertices[vertexOffset] = vertices[index];
                previousIndices[j] = index;
                vertexOffset++;
            }
        }
        // Rounds the bit position up to a byte boundary, so 13 becomes 16, before the 32-bit
        // sub-mesh count is read.
        bitArray.setPosition((bitArray.getPosition() + 7) & (-8));
        int subMeshCount = bitArray.readBits(32);
        Projection.SubMesh[] subMeshes = new Projection.SubMesh[subMeshCount];
        for (int m = 0; m < subMeshCount; m++) {
            int meshType = bitArray.readBits(8);
            int materialSlot = bitArray.readBits(8);
            int subIndexCount = bitArray.readBits(32);
            if (subIndexCount > 128000) {
                return null;
            }
            int indexBitCount = (int) Math.ceil(Math.log(indexCount * 2.0d) / Math.log(2.0d));
            float[] positions = new float[subIndexCount * 3];
            float[] uvs = new float[subIndexCount * 2];
            int currentVertex = 0;
            for (int i3 = 0; i3 < subIndexCount; i3++) {
                // Deltas accumulate into an index over the decoded entries; each entry gives three
                // position floats followed by two uv floats.
                currentVertex += decodeZigZag(bitArray.readBits(indexBitCount));
                if (currentVertex < 0 || currentVertex >= indexCount) {
                    return null;
                }
                positions[i3 * 3] = decodedVertices[currentVertex * 5];
                positions[(i3 * 3) + 1] = decodedVertices[(currentVertex * 5) + 1];
                positions[(i3 * 3) + 2] = decodedVertices[(currentVertex * 5) + 2];
                uvs[i3 * 2] = decodedVertices[(currentVertex * 5) + 3];
                uvs[(i3 * 2) + 1] = decodedVertices[(currentVertex * 5) + 4];
            }
            subMeshes[m] = new Projection.SubMesh(meshType, positions, uvs, materialSlot);
        }
        return new Projection.Mesh(subMeshes);
    }

    @Nullable
    public static ArrayList<Projection.Mesh> parseCompressedBox(ParsableByteArray input) {
        ParsableByteArray decompressed;
        // Requires a zero first byte and skips the next seven before reading the type that selects
        // either the compressed or the raw payload.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);
        int boxType = input.readInt();
        if (boxType == 1684433976) {
            decompressed = new ParsableByteArray();
            // nowrap true expects raw deflate data without a zlib header; end() in the finally
            // block frees the inflater's native memory on every path.
            Inflater inflater = new Inflater(true);
            try {
                if (!ByteUtil.inflate(input, decompressed, inflater)) {
                    return null;
                }
            } finally {
                inflater.end();
            }
        } else if (boxType != 1918990112) {
            return null;
        } else {
            decompressed = input;
        }
        return parseMeshes(decompressed);
    }

    @Nullable
    public static Projection decode(byte[] data, int stereoMode) {
        Projection projection;
        ParsableByteArray input = new ParsableByteArray(data);
        ArrayList<Projection.Mesh> parsedMeshes = null;
        // A read past the end of truncated data throws ArrayIndexOutOfBoundsException; it is
        // swallowed, so bad input ends as a null result.
        try {
            if (hasExpectedHeader(input)) {
                parsedMeshes = findNestedBox(input);
            } else {
                parsedMeshes = parseCompressedBox(input);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        if (parsedMeshes == null) {
            return null;
        }
        // One or two meshes map to the two Projection constructors; zero meshes, or more than two,
        // are rejected.
        switch (parsedMeshes.size()) {
            case 1:
                projection = new Projection(parsedMeshes.get(0), stereoMode);
                break;
            case 2:
                projection = new Projection(parsedMeshes.get(0), parsedMeshes.get(1), stereoMode);
                break;
            default:
                return null;
        }
        return projection;
    }

    @Nullable
    public static ArrayList<Projection.Mesh> findNestedBox(ParsableByteArray input) {
        // Skips the outer box's eight header bytes, then walks its children: at boxStart 8 with a
        // size of 24, the next child starts at 32.
        input.skipBytes(8);
        int boxStart = input.getPosition();
        int limit = input.limit();
        while (boxStart < limit) {
            int nextBoxStart = input.readInt() + boxStart;
            // A size of zero or less would never advance the walk, and one past the limit would
            // overrun it, so both cases stop with null.
            if (nextBoxStart <= boxStart || nextBoxStart > limit) {
                return null;
            }
            int nestedType = input.readInt();
            if (nestedType == 2037673328 || nestedType == 1836279920) {
                // Narrows the limit to the matching box so the mesh walk stays inside it.
                input.setLimit(nextBoxStart);
                return parseCompressedBox(input);
            }
            input.setPosition(nextBoxStart);
            boxStart = nextBoxStart;
        }
        return null;
    }

    @Nullable
    public static ArrayList<Projection.Mesh> parseMeshes(ParsableByteArray input) {
        ArrayList<Projection.Mesh> meshes = new ArrayList<>();
        int boxStart = input.getPosition();
        int limit = input.limit();
        while (boxStart < limit) {
            int nextBoxStart = input.readInt() + boxStart;
            if (nextBoxStart <= boxStart || nextBoxStart > limit) {
                return null;
            }
            // Only mesh-type boxes are parsed; every box, parsed or not, is left by jumping to its
            // end.
            if (input.readInt() == 1835365224) {
                Projection.Mesh mesh = parseMesh(input);
                if (mesh == null) {
                    return null;
                }
                meshes.add(mesh);
            }
            input.setPosition(nextBoxStart);
            boxStart = input.getPosition();
        }
        // The list is empty when no mesh box was found, and decode then rejects it.
        return meshes;
    }
}
