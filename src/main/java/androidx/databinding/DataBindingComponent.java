package androidx.databinding;

/**
 * Normally generated. The app declares no binding adapters that need instances, so it is empty.
 */
public interface DataBindingComponent {
}
