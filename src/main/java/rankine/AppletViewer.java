package rankine;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the applet host ( a browser plug-in or applet viewer ): shows the applet in a
 * frame, with the working directory as its document base and name=value arguments as its
 * parameters.
 */
public class AppletViewer implements AppletStub {

    /**
     * Applet parameters.
     */
    protected Map params = new HashMap();

    /**
     * Document base and code base.
     */
    protected URL base;

    /**
     * Starts the applet.
     *
     *  @param args Applet parameters as name=value.
     */
    public static void main( String[] args ) throws MalformedURLException {
        AppletViewer stub = new AppletViewer();
        // File.toURI ends the URL with a slash when the directory exists, so relative names such
        // as a steam table file resolve inside the working directory.
        stub.base = new File( System.getProperty( "user.dir" ) ).toURI().toURL();
        for( int i = 0; i < args.length; i++ ) {
            int k = args[i].indexOf( '=' );
            // Arguments without '=', or with an empty name before it, are skipped. A value may be
            // empty, and a later name replaces an earlier one.
            if( k > 0 ) stub.params.put( args[i].substring( 0, k ), args[i].substring( k + 1 ) );
        }

        final RankineCycleApplet applet = new RankineCycleApplet();
        applet.setStub( stub );
        final Frame frame = new Frame( "Rankine cycle" );
        frame.add( applet );
        frame.setSize( 1000, 500 );
        frame.addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) {
                // Closing follows the host's order: stop, then destroy, then release the frame.
                applet.stop();
                applet.destroy();
                frame.dispose();
            }
        } );
        // The applet is initialised and started before the frame is shown.
        applet.init();
        applet.start();
        frame.setVisible( true );
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return base;
    }

    public URL getCodeBase() {
        return base;
    }

    public String getParameter( String name ) {
        return (String)params.get( name );
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize( int width, int height ) {
    }

}
