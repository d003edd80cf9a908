// Stand-in for bignerdranch expandablerecyclerview's Parent (see ExpandableRecyclerAdapter): an
// item with children shown below it while it is expanded.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
