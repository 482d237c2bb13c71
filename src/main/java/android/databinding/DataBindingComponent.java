package android.databinding;

/**
 * The binding generator's component interface. The app declares no binding adapters, so it has
 * no methods.
 */
public interface DataBindingComponent {
}
