/*
 * Receives bytes given as a buffer with an offset and a length.
 */
package io.bytesink;

public interface ByteSink 
{
	void write(byte[] buffer, int offset, int length);
}
