// Stand-in for ConvenientBanner 2.0's CBViewHolderCreator: hands ConvenientBanner a new Holder for
// each page it builds.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
