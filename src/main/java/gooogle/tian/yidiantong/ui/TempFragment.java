/*
 * Adds nothing to BaseFragment; all of its behaviour is inherited.
 */
package gooogle.tian.yidiantong.ui;

public class TempFragment extends BaseFragment {
}
