package app.context;

import drawing.CanvasGraphics;

/** A box that takes space and draws nothing. */
public class BlankBox extends Box {
    public BlankBox(float width, float height, float depth, float shift) {
        super(width, height, depth, shift);
    }

    @Override
    public void draw(CanvasGraphics graphics, float x, float y) {
    }
}
