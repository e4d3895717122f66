/*
 * A bordered block of text lines. addText collects lines, and setSize(FontMetrics) sizes the box
 * to the widest line plus MARGIN on each side, with one font height per line. paint draws nothing
 * while width or height is zero, as happens before setSize is called.
 */
package rankine.graph;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

public class TextBox extends Rectangle {
  public final static int MARGIN = 2;
  protected ArrayList list = new ArrayList();
  
  public void addText(String str) {
    list.add(str);
  }
  
  public void clear() {
    list.clear();
  }
  
  public void setSize(FontMetrics f) {
    int i, n;
    
    n = list.size();
    width = 0;
    this.height = f.getHeight() * n;
    for (i = 0; i < n; ++i) {
      width = Math.max(width, f.stringWidth((String) list.get(i)));
    }
    width += MARGIN * 2;
  }
  
  public void paint(Graphics2D g) {
    int i, ty, d, n;
    FontMetrics f;
    
    if (width == 0 || height == 0)
      return;
    g.drawRect(x, y, width, height);
    f = g.getFontMetrics();
    d = f.getHeight();
    n = list.size();
    // The first baseline sits one ascent below the top edge.
    for (i = 0, ty = y + f.getAscent(); i < n; ++i, ty += d)
      g.drawString((String) list.get(i), x + MARGIN, ty);
  }
}
