/* Stand-in for the data binding DataBindingComponent: the layouts here bind only static adapters. */
package androidx.databinding;

public interface DataBindingComponent {
}
