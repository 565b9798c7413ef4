package app.resources.drawable;

import com.octo.learnerapp.ViewIds;

/**
 * View ids: the app's ViewIds under the name the library uses.
 */
public abstract class IdResources extends ViewIds {
}
