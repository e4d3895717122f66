package gui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.VolatileImage;

/**
 * Canvas class for a simple viewer.
 */
public class BasicViewCanvas extends Canvas {

    /**
     * Size of the canvas.
     */
    protected Dimension panelSize;

    /**
     * Image for the canvas.
     */
    protected VolatileImage bgImage;

    /**
     * The graphics object for the canvas.
     */
    protected Graphics2D bg;


    /**
     * Initializing.
     */
    protected void setPaint() {
        panelSize = getSize();
        // The image matches the size the canvas has at this moment, so a later resize needs
        // another call before drawing.
        bgImage = createVolatileImage( panelSize.width, panelSize.height );
        bg = bgImage.createGraphics();
    }

    /**
     * Draws an error message.
     */
    protected void drawErrorMessage( Graphics2D g2, String errorMessage ) {
        if( errorMessage != null ) {
            // The label and the message sit on separate lines at fixed pixel offsets near the top
            // left corner.
            g2.drawString( "Error:", 3, 20 );
            g2.drawString( errorMessage, 10, 40 );
        } else {
            g2.drawString( "paint error", 3, 20 );
        }
    }

}
