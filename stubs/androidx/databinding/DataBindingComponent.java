// Stand-in for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime,
// not served here; normally generated for the app).
package androidx.databinding;

/**
 * What a binding is given to reach binding adapters that need an instance. The app's adapters are
 * all static, so it carries nothing; bindings pass it on, usually as null.
 */
public interface DataBindingComponent {
}
