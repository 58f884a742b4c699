/*
 * Subclasses CreatePracticeFragment without changes, so all behaviour comes from the parent.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.game.view.CreatePracticeFragment;

public class DefaultPracticeFragment extends CreatePracticeFragment {
}
