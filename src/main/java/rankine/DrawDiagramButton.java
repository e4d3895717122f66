package rankine;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import resourcemanager.WordMap;

/**
 * A button that reads the three fields, rebuilds the cycle and repaints the canvas on each press.
 */
public class DrawDiagramButton extends Button implements ActionListener {

    /**
     * The canvas for the data.
     */
    protected RankineCycleCanvas canvas;

    /**
     * The text fields.
     */
    protected TextField p1, p2, t3;


    /**
     * Constructor
     *
     *  @param canvas Drawing canvas.
     *  @param p1 Field of pressure 1.
     *  @param p2 Field of pressure 2.
     *  @param t3 Field of temperature 3.
     */
    public DrawDiagramButton( RankineCycleCanvas canvas,
                              TextField p1,
                              TextField p2,
                              TextField t3 ) {
        super(  WordMap.get(WordMap.DRAW) );
        this.canvas = canvas;
        this.p1 = p1;
        this.p2 = p2;
        this.t3 = t3;
        // The button listens to itself, so no outside listener is needed.
        addActionListener( this );
    }

    /**
     * Sets data and repaint the canvas.
     */
    public void actionPerformed( ActionEvent e ) {
        // A parse error or an InputException from setCondition lands in the catch, and its message
        // becomes the canvas error text.
        try{
            double pp1 = Double.parseDouble( p1.getText() );
            double pp2 = Double.parseDouble( p2.getText() );
            double tt3 = Double.parseDouble( t3.getText() );
            canvas.getRankineCycle().setCondition( pp1, pp2, tt3 );
            canvas.getRankineCycle().createDiagram();
            canvas.setGraphData();
            // Clearing the message makes the next paint draw the graphs instead of the error.
            canvas.setMessage( null );
        } catch ( Exception ex ) {
            canvas.setMessage( ex.getMessage() );
        }
        // Repaint runs on success and on failure alike, so the error text appears at once.
        canvas.repaint();
    }

}
