package rankine;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import resourcemanager.WordMap;

/**
 *  A panel class for controlling the Rankine cycle.
 *
 */
public class CycleControlPanel extends Panel {

    /**
     * Constructor
     *
     *  @param canvas The canvas connected with this object.
     */
    public CycleControlPanel( RankineCycleCanvas canvas ) {
        // The outer FlowLayout keeps the input grid at its preferred size instead of stretching it
        // over the east region.
        super( new FlowLayout() );
        // Four rows by three columns, though only four panels are added, so some cells stay empty.
        Panel pan = new Panel( new GridLayout( 4, 3 ) );

        // Input panel of pressure 1
        TextField p1Field = new TextField( "0.1", 4 );
        // The field text is the default shown at start; it is parsed only when the draw button is
        // pressed.
        Panel p1Pan = getInputPanel( WordMap.get(WordMap.PRESS1),
                                     p1Field,
                                     WordMap.get(WordMap.PRESS_UNIT) );
        pan.add( p1Pan );

        // Input panel of pressure 2
        TextField p2Field = new TextField( "3.0", 4 );
        Panel p2Pan = getInputPanel( WordMap.get(WordMap.PRESS2),
                                     p2Field,
                                     WordMap.get(WordMap.PRESS_UNIT) );
        pan.add( p2Pan );


        // Input panel of the temperature 3.
        TextField t3Field = new TextField( "350.0", 4 );
        Panel t3Pan = getInputPanel( WordMap.get(WordMap.TEMP3),
                                     t3Field,
                                     WordMap.get(WordMap.TEMP_UNIT2) );
        pan.add( t3Pan );

        // Button panel
        Panel bPan = new Panel( new FlowLayout() );
        // The button keeps references to the three fields and reads their current text on each
        // press.
        DrawDiagramButton dwButton = new DrawDiagramButton( canvas, p1Field, p2Field, t3Field );
        bPan.add( dwButton );
        pan.add( bPan );

        // Only the grid is added; every input and the button live inside it.
        add( pan );
    }

    /**
     * Creates a Panel for a setting panel.
     *
     *  @param mes  Message.
     *  @param nField  Input field.
     *  @param unit  Unit.
     */
    private Panel getInputPanel( String mes, TextField nField, String unit ) {
        Panel pan = new Panel( new FlowLayout() );
        pan.add( new Label( mes ) );
        pan.add( nField );
        pan.add( new Label( unit ) );
        return pan;
    }

}
