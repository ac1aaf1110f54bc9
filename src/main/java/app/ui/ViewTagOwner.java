/*
 * Extends z_2 and exposes a Store; setOwner attaches implementations to views.
 */
package app.ui;

import androidx.lifecycle.z_2;

public interface ViewTagOwner extends z_2 {
    Store getStore();
}
