package com.solsatia.krafttopia.classes.interfaces;

import java.util.List;

/**
 * A tap on a story owner in a stories row: the tapped position and, for every owner in the row,
 * its id and type, so the viewer can page through them.
 */
public interface NewsStoriesListener {
    void onStoryClick(int position, List<String> ownerIds, List<String> ownerTypes);
}
