/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the Android Gradle plugin's
 * data-binding compiler generates per app (no build here runs it). The app's binding adapters are
 * all static, so the generated interface has no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
