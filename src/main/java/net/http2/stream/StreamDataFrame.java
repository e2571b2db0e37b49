/*
 * Wraps data content for one stream with an end-of-stream flag, a header block set after
 * construction and a freshly created frame buffer. Visitors receive the frame together with its
 * current header block. Equality and hashing depend only on stream, flag and content.
 */
package net.http2.stream;

import buffer.FrameBuffer;
import buffer.FrameBuffers;
import frame.FrameVisitor;
import frame.HeaderBlock;
import holder.DataContent;
import holder.DataHolder;

/**
 * A data frame on one stream, with a flag telling whether it ends the stream.
 */
public final class StreamDataFrame extends DataHolder implements Http2Frames.StreamFrame {
   

    public final FrameStream streamId;
    public final boolean endStream;
    public HeaderBlock headerBlock;
    public final FrameBuffer buffer;

    public StreamDataFrame(FrameStream streamId, DataContent content, boolean endStream) {
        super(content);
        this.streamId = streamId;
        this.endStream = endStream;
        // Each frame gets its own new buffer, and the buffer takes no part in equality.
        this.buffer = FrameBuffers.create();
    }


	@Override
	public final void accept(FrameVisitor visitor) {
		// Passes headerBlock, which stays null until setHeaders is called.
		visitor.visitData(this, headerBlock);
			
	}

	@Override
	public void setHeaders(HeaderBlock headers) {
		this.headerBlock = headers;
	}

	@Override
	public HeaderBlock getHeaders() {
		return headerBlock;
	}

    @Override
    public boolean equals(Object o) {
        // Requires the exact class; headerBlock and buffer are ignored, matching hashCode.
        boolean b = (o != null) &&
                (o.getClass().equals(StreamDataFrame.class)) &&
                ((StreamDataFrame) o).streamId.equals(streamId) &&
                ((StreamDataFrame) o).endStream == endStream &&
                ((StreamDataFrame) o).content().equals(content());
        return b;
    }

    public boolean isEndStream() {
        return endStream;
    }

    @Override
    public int hashCode() {
        int hashCode = content().hashCode() * 31 + streamId.hashCode();
        // The sign carries the flag: a content hash of 2 and a stream hash of 5 give 67, or -67
        // when endStream is set.
        return endStream ? -hashCode : hashCode;
    }

    public FrameBuffer getBuffer() {
        return buffer;
    }

    @Override
    public StreamDataFrame markEndOfStream() {
        super.retain();
        return this;
    }

    public FrameStream getStreamId() {
        return streamId;
    }

    @Override
    public StreamDataFrame markFlushed() {
        super.touch();
        return this;
    }

    @Override
    public StreamDataFrame data(Object data) {
        super.touch(data);
        return this;
    }

    @Override
    public String toString() {
        return StreamDataFrame.class.getSimpleName() + "(streamId=" + streamId.id() + ", endStream=" + endStream + ", content=" + content() + ")";
    }

	
}
