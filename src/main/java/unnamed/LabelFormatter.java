package unnamed;

import androidx.compose.runtime.Composer;

import com.scanmate.app.R;

import java.util.Locale;

/**
 * The chip label of an option, read in composition: kind 16 a size in bytes, 17 an angle, 18 a page
 * number format shown for page 3 of 10, 19 a page number position.
 */
public final class LabelFormatter implements Fn3 {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        String label;
        switch (kind) {
            case 16:
                composer.startReplaceGroup(1014157617);
                label = sizeLabel((Long) option);
                composer.endReplaceGroup();
                return label;
            case 17:
                composer.startReplaceGroup(-341712071);
                // The cast truncates toward zero: 89.9 gives "89°".
                label = (int) ((Float) option).floatValue() + "\u00b0";
                composer.endReplaceGroup();
                return label;
            case 18:
                composer.startReplaceGroup(-1215350685);
                label = ((String) option).replace("{n}", "3").replace("{total}", "10");
                composer.endReplaceGroup();
                return label;
            default:
                composer.startReplaceGroup(734500827);
                label = ComposeSupport.stringResource(positionLabel((PageNumberPosition) option), composer);
                composer.endReplaceGroup();
                return label;
        }
    }

    /** 1024-based: 512000 gives "500 KB" and 2097152 gives "2 MB". */
    private static String sizeLabel(long bytes) {
        if (bytes >= 1048576L) {
            return amount(bytes / 1048576.0) + " MB";
        }
        return amount(bytes / 1024.0) + " KB";
    }

    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }

    private static int positionLabel(PageNumberPosition position) {
        switch (position) {
            case TOP_LEFT:
                return R.string.pos_top_left;
            case TOP_CENTER:
                return R.string.pos_top_center;
            case TOP_RIGHT:
                return R.string.pos_top_right;
            case BOTTOM_LEFT:
                return R.string.pos_bottom_left;
            case BOTTOM_CENTER:
                return R.string.pos_bottom_center;
            default:
                return R.string.pos_bottom_right;
        }
    }
}
