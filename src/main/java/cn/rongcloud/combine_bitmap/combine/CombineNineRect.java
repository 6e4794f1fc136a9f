package cn.rongcloud.combine_bitmap.combine;

import cn.rongcloud.combine_bitmap.bean.CombineBitmapEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to nine square tiles in a grid of one, two or three columns; a short first row is
 * centred and the grid is centred vertically.
 */
class CombineNineRect {
    private static final float GAP = 4f;

    static List<CombineBitmapEntity> generateCombineBitmapEntity(int containerWidth, int containerHeight, int count) {
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        float size = (Math.min(containerWidth, containerHeight) - GAP * (columns + 1)) / columns;
        float top = (containerHeight - rows * size - (rows - 1) * GAP) / 2;
        int firstRow = count - (rows - 1) * columns;
        List<CombineBitmapEntity> entities = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int row = i < firstRow ? 0 : (i - firstRow) / columns + 1;
            int inRow = row == 0 ? firstRow : columns;
            int column = row == 0 ? i : (i - firstRow) % columns;
            float left = (containerWidth - inRow * size - (inRow - 1) * GAP) / 2;
            CombineBitmapEntity entity = new CombineBitmapEntity();
            entity.width = size;
            entity.height = size;
            entity.x = left + column * (size + GAP);
            entity.y = top + row * (size + GAP);
            entities.add(entity);
        }
        return entities;
    }
}
