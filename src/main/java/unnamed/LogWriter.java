package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * A Writer that logs each line of its output as a debug message.
 */
public class LogWriter extends Writer {
	public final String tag;
	public StringBuilder buffer = new StringBuilder(128);
	
	/**
	 * Creates a new instance.
	 * @param tag The tag to use for the messages.
	 */
	public LogWriter(String tag) {
		this.tag = tag;
	}
	
	/**
	 * Logs the buffered text as one debug message and empties the buffer; an empty buffer logs
	 * nothing, so blank lines are dropped.
	 */
	public final void flushBuffer() {
		if(buffer.length() > 0) {
			Log.d(tag, buffer.toString());
			buffer.delete(0, buffer.length());
		}
	}
	
	@Override
	public void close() {
		flushBuffer();
	}

	@Override
	public void flush() {
		flushBuffer();
	}
	
	@Override
	public void write(char[] cbuf, int off, int len) {
	    for(int i=0; i<len; i++) {
	    	char c = cbuf[off + i];
	    	// The newline ends a message and is not logged. Text after the last newline stays
	    	// buffered until flush or close.
	    	if(c == '\n') {
	    		flushBuffer();
	    	} else {
	    		buffer.append(c);
	    	}
	    }
	}

}
