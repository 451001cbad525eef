/*
 * Sequence element that parses its contents lazily. The raw bytes are kept until indexed access,
 * size, encoding or canonical form is needed. At that point copyElements decodes them into the
 * inherited element store and drops the bytes.
 */
package app.core;

import java.util.Enumeration;

class SequenceBytes extends ElementIterable {

	private byte[] data;

	SequenceBytes(byte[] data) {
		this.data = data;
	}

	// Parses the raw bytes into elements once, then drops them
	private void copyElements() {
		// Setting data to null afterwards switches every override to the superclass path, so
		// decoding happens at most once.
		Enumeration sequence = new ElementEnumerator(data);
		while (sequence.hasMoreElements())
			config.addElement(sequence.nextElement());
		data = null;
	}

	@Override
	public synchronized Element2 elementAt(int index) {
		if (data != null)
			copyElements();
		return super.elementAt(index);
	}

	@Override
	public synchronized Enumeration elements() {
		// Enumerating while the bytes are still raw does not fill the store. Each call decodes the
		// bytes again.
		if (data != null)
			return new ElementEnumerator(data);
		else return super.elements();
	}

	@Override
	public synchronized int size() {
		if (data != null)
			copyElements();
		return super.size();
	}

	@Override
	StringDecoder getEncoding() {
		if (data != null)
			copyElements();
		return super.getEncoding();
	}

	@Override
	StringDecoder toCanonicalForm() {
		if (data != null)
			copyElements();
		return super.toCanonicalForm();
	}

	@Override
	int encodedLength() {
		// While raw, the length is one tag byte, plus lengthOf of the content length, plus the
		// content itself.
		return data != null ? 1 + CountUtil.lengthOf(data.length) + data.length : super.toCanonicalForm().encodedLength();
	}

	@Override
	void encodeTo(ApduWriter writer) {
		// Raw bytes are written back under tag 0x30 without being parsed.
		if (data != null)
			writer.writeEncoded(0x30, data);
		else super.toCanonicalForm().encodeTo(writer);
	}
}
