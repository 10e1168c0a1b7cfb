/*
 * Adds nothing to FileProvider; it only gives the app a distinct provider class.
 */
package th.co.ixnovik.swr.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
