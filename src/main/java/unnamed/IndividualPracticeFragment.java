package unnamed;

import com.ixbetia.eaglesoccer.feature.game.view.CreatePracticeFragment;

/**
 * The individual-practice tab of the practice setup: its optional name and location.
 */
public class IndividualPracticeFragment extends CreatePracticeFragment {
}
