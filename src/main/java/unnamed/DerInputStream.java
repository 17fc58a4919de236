package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads ASN.1 values one after another from an encoding. When lazy, a definite-length SEQUENCE
 * keeps its content bytes and parses them only when asked.
 */
class DerInputStream extends ByteArrayInputStream {
	private final boolean lazy;

	DerInputStream(byte[] data, boolean lazy) {
		super(data);
		this.lazy = lazy;
	}

	/**
	 * Returns null at the end of the data.
	 */
	Asn1Encodable readObject() throws IOException {
		mark(0);
		if (lazy && read() == 0x30) {
			int length = readLength(this, count);
			if (length >= 0) {
				return new LazyByteSequence(new DefiniteStream(this, length).getBytes());
			}
		}
		reset();
		DerEncodableSource o = new BerReader(this, count).readObject();
		return o == null ? null : o.getEncodable();
	}

	/**
	 * The low five bits of the identifier, or for 0x1f the base-128 number that follows, high
	 * bit set on all of its bytes but the last.
	 */
	static int readTagNumber(InputStream in, int tag) throws IOException {
		int tagNo = tag & 0x1f;
		if (tagNo == 0x1f) {
			tagNo = 0;
			int b = in.read();
			if ((b & 0x7f) == 0) {
				throw new IOException("corrupted stream - invalid high tag number found");
			}
			while (b >= 0 && (b & 0x80) != 0) {
				tagNo = (tagNo | (b & 0x7f)) << 7;
				b = in.read();
			}
			if (b < 0) {
				throw new EOFException("EOF found inside tag value.");
			}
			tagNo |= b & 0x7f;
		}
		return tagNo;
	}

	/**
	 * A byte below 0x80 is the length; 0x80 is the indefinite form, returned as -1; 0x81..0x84
	 * give the count of big-endian length bytes that follow.
	 */
	static int readLength(InputStream in, int limit) throws IOException {
		int length = in.read();
		if (length < 0) {
			throw new EOFException("EOF found when length expected");
		}
		if (length == 0x80) {
			return -1;
		}
		if (length > 127) {
			int size = length & 0x7f;
			if (size > 4) {
				throw new IOException("DER length more than 4 bytes: " + size);
			}
			length = 0;
			for (int i = 0; i < size; i++) {
				int next = in.read();
				if (next < 0) {
					throw new EOFException("EOF found reading length");
				}
				length = (length << 8) + next;
			}
			if (length < 0) {
				throw new IOException("corrupted stream - negative length found");
			}
			if (length > limit) {
				throw new IOException("corrupted stream - out of bounds length found");
			}
		}
		return length;
	}

	/**
	 * Builds a primitive universal value from its content bytes; unknown tags keep them raw.
	 */
	static DerEncodableSource createPrimitive(int tagNo, byte[] bytes) {
		switch (tagNo) {
			case 1:
				return new BooleanElement(bytes);
			case 2:
				return new Asn1Integer(bytes);
			case 5:
				return DerNull.EMPTY;
			case 6:
				return new ObjectIdentifier(bytes);
			case 10:
				return new Asn1Enumerated(bytes);
			case 12:
				return new TextValue(bytes);
			case 28:
				return new UniversalString(bytes);
			case 30:
				return new Utf16String(bytes);
			default:
				return new DerUnknownTag(false, tagNo, bytes);
		}
	}
}
