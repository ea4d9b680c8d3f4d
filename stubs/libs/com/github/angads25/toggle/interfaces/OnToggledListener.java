// Small stand-in for the com.github.angads25:toggle library, which no registry here serves.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.LabeledSwitch;

/**
 * Told when a LabeledSwitch changes state.
 */
public interface OnToggledListener {
    void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
}
