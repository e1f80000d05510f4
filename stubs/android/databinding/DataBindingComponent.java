// Stand-in for the data binding runtime (not served): the component passed to generated bindings.
package android.databinding;

public interface DataBindingComponent {
}
