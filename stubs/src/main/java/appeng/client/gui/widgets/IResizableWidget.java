// Stand-in for AE2's IResizableWidget: a widget the style moves and sizes itself.
package appeng.client.gui.widgets;

import appeng.client.Point;

public interface IResizableWidget {
    void move(Point pos);

    void resize(int width, int height);
}
