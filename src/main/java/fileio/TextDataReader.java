/*
 * Adapts a stream, a reader or a URL into one BufferedReader and passes it to readData, which
 * subclasses implement to do all parsing. Only the URL form opens its own stream, so only it
 * closes one; the other two leave closing to the caller.
 */
package fileio;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 *  A txt file reader.
 *
 */
public abstract class TextDataReader {

    public abstract void readData( BufferedReader reader ) throws Exception;

    public void read( InputStream stream ) throws Exception {
        BufferedReader reader = new BufferedReader( new InputStreamReader( stream ) );
        readData( reader );
    }

    public void read( Reader input ) throws Exception {
        BufferedReader reader = new BufferedReader( input );
        readData( reader );
    }

    public void read( URL url ) throws Exception {
        // The stream is closed whether readData returns normally or throws.
        InputStream stream = url.openStream();
        BufferedReader reader = new BufferedReader( new InputStreamReader( stream ) );
        try {
            readData( reader );
        } finally {
            if( stream != null ) stream.close();
        }
    }

}
