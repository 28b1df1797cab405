// Stand-in for the Mp4Composer fork's GlFilter (not served by any registry): the plain pass-through filter.
package com.edf.composer.filter;

public class GlFilter {
}
