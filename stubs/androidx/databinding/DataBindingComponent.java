/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime (not served
 * here). The app's bindings call only static binding adapters, so the component has no getters;
 * it is handed through inflate and bind unchanged.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
