// Stand-in for AE2's IPriorityHost: a sub-menu host with a storage/crafting priority.
package appeng.helpers;

import appeng.api.storage.ISubMenuHost;

public interface IPriorityHost extends ISubMenuHost {
    int getPriority();

    void setPriority(int newValue);
}
