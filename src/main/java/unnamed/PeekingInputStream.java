/*
 * Wraps a stream with a two-byte lookahead held in next and after. While trimming is on, a pair of
 * zero bytes ends the stream: read() returns -1 and setEof(true) goes to the base class. Running
 * out of bytes before that pair throws EOFException. With trimming off, bulk reads skip the
 * zero-pair check.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

class PeekingInputStream
        extends BaseInputStream
{
    private int next;
    private int after;
    private boolean eofSeen = false;
    private boolean trimming = true;

    PeekingInputStream(InputStream in)
            throws IOException
    {
        super(in);

        this.next = in.read();
        this.after = in.read();

        // At least two bytes are required; a shorter stream throws at construction.
        if (this.after < 0)
        {
            throw new EOFException();
        }

        advance();
    }

    void setEnabled(boolean enabled)
    {
        this.trimming = enabled;
        // Re-checks the lookahead at once, so turning trimming on when the next two bytes are zero
        // ends the stream immediately.
        advance();
    }

    private boolean advance()
    {
        if ((!this.eofSeen) && (this.trimming))
        {
            if ((this.next == 0) && (this.after == 0))
            {
                this.eofSeen = true;
                setEof(true);
            }
        }

        return this.eofSeen;
    }

    public int read(byte[] b, int off, int len)
            throws IOException
    {
        // The two lookahead bytes fill the first two slots and the rest is read directly after
        // them, then the lookahead is refilled. A len below 3 falls back to the base read.
        if ((!this.trimming) && (len >= 3))
        {
            if (this.eofSeen)
            {
                return -1;
            }

            int read = this.stream.read(b, off + 2, len - 2);

            if (read < 0)
            {
                throw new EOFException();
            }

            b[off] = ((byte)this.next);
            b[(off + 1)] = ((byte)this.after);

            this.next = this.stream.read();
            this.after = this.stream.read();

            if (this.after < 0)
            {
                throw new EOFException();
            }

            return read + 2;
        }

        return super.read(b, off, len);
    }

    public int read()
            throws IOException
    {
        if (advance())
        {
            return -1;
        }

        int read = this.stream.read();

        // End of data before a zero pair is an error, not a normal end of stream.
        if (read < 0)
        {
            throw new EOFException();
        }

        int ret = this.next;

        this.next = this.after;
        this.after = read;

        return ret;
    }
}
