package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.layout.ContentScale;
import coil.compose.AsyncImagePainter;
import coil.compose.ConstraintsSizeResolver;
import coil.size.SizeResolver;

import kotlin.jvm.functions.Function1;

/**
 * coil's AsyncImagePainter with the fields the image code sets; [onRemembered] hands them to the painter through
 * its internal setters before the painter starts loading. The loader and request states set the painter's own.
 */
public final class AsyncPainter {
    public final AsyncImagePainter painter;
    public KeyExtractor transform;
    public ContentScale contentScale;
    public int filterQuality;
    public Boolean isPreview;
    public final ObservableState imageLoaderState;
    public final ObservableState requestState;

    public AsyncPainter(ImageRequestSpec request, ImageLoaderHandle imageLoader) {
        painter = new AsyncImagePainter(request.request, imageLoader.loader);
        imageLoaderState = new ObservableState(SnapshotStateKt.mutableStateOf(imageLoader, SnapshotStateKt.structuralEqualityPolicy())) {
            @Override
            public void setValue(Object value) {
                super.setValue(value);
                painter.setImageLoader$coil_compose_base_release(((ImageLoaderHandle) value).loader);
            }
        };
        requestState = new ObservableState(SnapshotStateKt.mutableStateOf(request, SnapshotStateKt.structuralEqualityPolicy())) {
            @Override
            public void setValue(Object value) {
                super.setValue(value);
                painter.setRequest$coil_compose_base_release(((ImageRequestSpec) value).request);
            }
        };
    }

    public void onRemembered() {
        painter.setTransform$coil_compose_base_release((Function1) transform);
        painter.setContentScale$coil_compose_base_release(contentScale);
        try {
            // The setter's name carries FilterQuality's mangling, which Java source cannot spell.
            AsyncImagePainter.class.getMethod("setFilterQuality-vDHp3xo$coil_compose_base_release", int.class).invoke(painter, filterQuality);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        painter.setPreview$coil_compose_base_release(isPreview);
        painter.onRemembered();
    }

    /** A new ConstraintsSizeResolver, which coil-compose keeps internal. */
    public static SizeResolver constraintsResolver() {
        return new ConstraintsSizeResolver();
    }
}
