/*
 * Keeps a drawing surface as a grid of fixed-size ARGB tiles instead of one large bitmap. Each
 * tile owns a bitmap and a canvas shifted so callers draw in whole-surface coordinates;
 * drawBitmap, drawCircle and drawRect forward each call only to tiles whose area, widened by four
 * pixels, the shape touches. drawTo paints every tile at its grid position onto a target canvas,
 * shifted by the given offset and clipped to the surface size, and clearCanvas wipes all tiles to
 * transparent. Tiles are created once in the constructor, so the surface size is fixed afterwards.
 */
package com.almetix.kinggridsign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

class MyCanvasImpl implements CanvasLite {
    public static final float INVALIDATE_PADDING = 4.0f;
    /**
     * Tile edge in pixels; all tile maths and every tile bitmap use it.
     */
    private int DEFAULT_TILE_SIZE = 256;
    private int mHeight;
    private int mWidth;
    /**
     * Row-major: tile (x, y) sits at index tilesX * y + x.
     */
    private Tile[] mTiles;
    private int tilesX;
    private int tilesY;

    public MyCanvasImpl(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        init();
    }

    private void init() {
        // Ceiling division: width 600 gives 2 full tiles plus 1 for the remaining 88 pixels, so 3
        // columns, while height 512 divides exactly into 2 rows.
        this.tilesX = (this.mWidth / this.DEFAULT_TILE_SIZE) + (this.mWidth % this.DEFAULT_TILE_SIZE == 0 ? 0 : 1);
        this.tilesY = (this.mHeight / this.DEFAULT_TILE_SIZE) + (this.mHeight % this.DEFAULT_TILE_SIZE == 0 ? 0 : 1);
        this.mTiles = new Tile[(this.tilesX * this.tilesY)];
        for (int y = 0; y < this.tilesY; y++) {
            for (int x = 0; x < this.tilesX; x++) {
                this.mTiles[(this.tilesX * y) + x] = new Tile(x, y, 0);
            }
        }
    }

    public void clearCanvas() {
        // SRC mode with colour 0 replaces every pixel, alpha included, with fully transparent
        // black; drawing colour 0 in the default mode would leave pixels unchanged.
        for (int i = 0; i < this.mTiles.length; i++) {
            this.mTiles[i].getCanvas().drawColor(0, PorterDuff.Mode.SRC);
        }
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dest, Paint paint) {
        // The destination is grown by 4 pixels on each side, turned into tile indices and clamped
        // to the grid; each tile in range receives the whole call and its bitmap bounds clip the
        // result.
        int x0 = max(0, (int) Math.floor((double) ((dest.left - 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        int y0 = max(0, (int) Math.floor((double) ((dest.top - 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        int x1 = min(this.tilesX - 1, (int) Math.floor((double) ((dest.right + 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        int y1 = min(this.tilesY - 1, (int) Math.floor((double) ((dest.bottom + 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                this.mTiles[(this.tilesX * y) + x].getCanvas().drawBitmap(bitmap, src, dest, paint);
            }
        }
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        // Example: cx 300, cy 100, radius 10 gives pad 14, columns 286/256 to 314/256 and rows
        // 86/256 to 114/256, so only tile (1, 0) draws; at cx 255 columns 0 and 1 both draw their
        // part.
        float pad = radius + 4.0f;
        int x0 = max(0, (int) Math.floor((double) ((cx - pad) / ((float) this.DEFAULT_TILE_SIZE))));
        int y0 = max(0, (int) Math.floor((double) ((cy - pad) / ((float) this.DEFAULT_TILE_SIZE))));
        int x1 = min(this.tilesX - 1, (int) Math.floor((double) ((cx + pad) / ((float) this.DEFAULT_TILE_SIZE))));
        int y1 = min(this.tilesY - 1, (int) Math.floor((double) ((pad + cy) / ((float) this.DEFAULT_TILE_SIZE))));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                this.mTiles[(this.tilesX * y) + x].getCanvas().drawCircle(cx, cy, radius, paint);
            }
        }
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        // Negative edges floor to -1 and clamp to 0; a shape wholly past the right or bottom edge
        // gives a start index above the clamped end, so no tile draws.
        int x0 = max(0, (int) Math.floor((double) ((left - 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        int y0 = max(0, (int) Math.floor((double) ((top - 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        int x1 = min(this.tilesX - 1, (int) Math.floor((double) ((right + 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        int y1 = min(this.tilesY - 1, (int) Math.floor((double) ((bottom + 4.0f) / ((float) this.DEFAULT_TILE_SIZE))));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                this.mTiles[(this.tilesX * y) + x].getCanvas().drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void drawTo(Canvas canvas, float offsetX, float offsetY) {
        // One reusable rectangle is moved to each tile's pixel position instead of allocating per
        // tile.
        Rect dest = new Rect(0, 0, this.DEFAULT_TILE_SIZE, this.DEFAULT_TILE_SIZE);
        canvas.save();
        canvas.translate(-offsetX, -offsetY);
        // Tiles in the last row and column may extend past the surface, such as 512 to 768 for
        // width 600, so the clip hides that excess; save and restore return the caller's canvas to
        // its earlier state.
        canvas.clipRect(0, 0, this.mWidth, this.mHeight);
        for (int y = 0; y < this.tilesY; y++) {
            for (int x = 0; x < this.tilesX; x++) {
                dest.offsetTo(this.DEFAULT_TILE_SIZE * x, this.DEFAULT_TILE_SIZE * y);
                canvas.drawBitmap(this.mTiles[(this.tilesX * y) + x].getBitmap(), (Rect) null, dest, (Paint) null);
            }
        }
        canvas.restore();
    }

    private int max(int i, int j) {
        return j > i ? j : i;
    }

    private int min(int i, int j) {
        return j < i ? j : i;
    }

    /**
     * x and y are tile indices, not pixels.
     */
    public class Tile {
        private Bitmap bitmap;
        private Canvas canvas;
        private int x;
        private int y;

        public Tile(int x, int y, int i) {
            this.x = x;
            this.y = y;
            init();
        }

        private void init() {
            this.bitmap = Bitmap.createBitmap(MyCanvasImpl.this.DEFAULT_TILE_SIZE, MyCanvasImpl.this.DEFAULT_TILE_SIZE, Bitmap.Config.ARGB_8888);
            if (this.bitmap != null) {
                this.canvas = new Canvas(this.bitmap);
                // Shifting by the tile's pixel origin lets callers use surface coordinates: tile
                // (1, 2) is shifted by (-256, -512), so a point at (300, 600) lands at (44, 88) in
                // its bitmap.
                this.canvas.translate((float) ((-this.x) * MyCanvasImpl.this.DEFAULT_TILE_SIZE), (float) ((-this.y) * MyCanvasImpl.this.DEFAULT_TILE_SIZE));
                this.canvas.drawBitmap(this.bitmap, (float) (this.x * MyCanvasImpl.this.DEFAULT_TILE_SIZE), (float) (this.y * MyCanvasImpl.this.DEFAULT_TILE_SIZE), (Paint) null);
            }
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        public Canvas getCanvas() {
            return this.canvas;
        }
    }
}
