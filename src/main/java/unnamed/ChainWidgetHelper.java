/*
 * Collects a run of consecutive children of a ConstraintContainer into one chain along a single
 * axis and wires their anchors. addWidget is called once per widget to count it and to add up the
 * main-axis length and the largest cross-axis size. distributeMatchSize can then split free space
 * among widgets whose main-axis behaviour is 3 and recompute those totals. applyChainConstraints
 * resets and connects the anchors of the chain widgets. Widgets are not stored: later methods read
 * them back from owner.children starting at firstIndex, so those slots must hold the added widgets
 * in order.
 */
package unnamed;

/**
 * Lays out one row or column of the container's widgets as a chain.
 */
public final class ChainWidgetHelper {

    /**
     * Widget with the largest cross-axis size seen so far: height when orientation is 0, width
     * otherwise. It is tied to the row or column anchors, and the other widgets align to it. On a
     * tie the earlier widget is kept, because the comparison is strict.
     */
    public ChildWidget firstWidget;

    /**
     * Starts with all counters and sizes at zero and takes padding from the container. The anchor
     * arguments go to the fields as written: end goes to leftAnchor, leftTarget to topAnchor and
     * rightTarget to bottomAnchor. whichpass becomes direction, the pass value handed to the
     * measure calls.
     */
    public ChainWidgetHelper(ConstraintContainer container, int orientation, LayoutAnchor start,
                             LayoutAnchor end, LayoutAnchor leftTarget, LayoutAnchor rightTarget, int whichpass) {
        this.firstWidget = null;
        this.firstSize = 0;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paddingBottom = 0;
        this.totalSize = 0;
        this.maxSize = 0;
        this.firstIndex = 0;
        this.widgetCount = 0;
        this.matchCount = 0;
        this.direction = 0;
        this.orientation = orientation;
        this.startAnchor = start;
        this.leftAnchor = end;
        this.topAnchor = leftTarget;
        this.bottomAnchor = rightTarget;
        this.paddingLeft = container.paddingLeft;
        this.paddingTop = container.paddingTop;
        this.paddingRight = container.paddingRight;
        this.paddingBottom = container.paddingBottom;
        this.direction = whichpass;
        this.owner = container;
    }

    /**
     * Counts and sizes the widget without recording which one it is. Example with orientation 0
     * and horizontalSpacing 8: a visible 40-wide widget, then a visible widget with width
     * behaviour 3, give totalSize 48 + 8 = 56 and matchCount 1. A behaviour-3 widget contributes
     * width 0 but still gets spacing.
     */
    public final void addWidget(ChildWidget widget) {
        if (this.orientation == 0) {
            int childWidth = this.owner.measureWidth(this.direction, widget);
            if (widget.dimensionBehaviours[0] == 3) {
                this.matchCount++;
                childWidth = 0;
            }
            // Spacing follows every widget whose visibility isn't 8, including the last one, so
            // getWidthWithoutMargin takes one spacing back off.
            this.totalSize += childWidth + (widget.visibility != 8 ? this.owner.horizontalSpacing : 0);
            int childSize = this.owner.measureHeight(this.direction, widget);
            // The cross axis keeps only the maximum: firstSize and maxSize both hold the tallest
            // height, and firstWidget points to that widget.
            if (this.firstWidget == null || this.firstSize < childSize) {
                this.firstWidget = widget;
                this.firstSize = childSize;
                this.maxSize = childSize;
            }
        } else {
            // Any orientation other than 0 mirrors the branch above. Heights plus verticalSpacing
            // add up into maxSize, and the widest widget becomes firstWidget, with its width
            // stored in both firstSize and totalSize.
            int childWidth = this.owner.measureWidth(this.direction, widget);
            int childSize = this.owner.measureHeight(this.direction, widget);
            if (widget.dimensionBehaviours[1] == 3) {
                this.matchCount++;
                childSize = 0;
            }
            this.maxSize += childSize + (widget.visibility != 8 ? this.owner.verticalSpacing : 0);
            if (this.firstWidget == null || this.firstSize < childWidth) {
                this.firstWidget = widget;
                this.firstSize = childWidth;
                this.totalSize = childWidth;
            }
        }
        this.widgetCount++;
    }

    /**
     * Resets the anchors of the chain widgets, then connects them. size is only compared with
     * zero: when it is positive, first gets extra spacing from its row anchor and the widget
     * owning that anchor is linked back to first. reverse_enable adds first's far-side anchor link
     * and allows the last-style override. When size is 0 and reverse_enable is set, tail_enable
     * sends non-first widgets to the outer anchors. reverse flips traversal and mirrors bias in
     * orientation 0; in the other branch it changes which anchors first and the others use.
     */
    public final void applyChainConstraints(int size, boolean reverse, boolean reverse_enable) {
        int i, widgetPosition;
        // Anchors are cleared before the empty check below, so no connection from an earlier pass
        // survives even when the method returns early. An index at or past owner.childCount stops
        // the loop.
        for (int j = 0; j < this.widgetCount; j++) {
            if (this.firstIndex + j >= this.owner.childCount) {
                break;
            }
            ChildWidget child = this.owner.children[this.firstIndex + j];
            if (child != null) {
                child.resetAnchors();
            }
        }
        if (this.widgetCount == 0 || this.firstWidget == null) {
            return;
        }
        // Only true when size is 0 and reverse_enable is set; it redirects the default cross-axis
        // links to the outer anchors.
        boolean tail_enable = reverse_enable && size == 0;
        int previousPosition = -1;
        int lastVisibleWidget = -1;
        // Records the first and the last traversal step j whose child has visibility 0; these are
        // steps, not array offsets, and both stay -1 if no child qualifies. Example: 4 widgets,
        // reverse set, only offsets 1 and 2 visible. j runs over offsets 3, 2, 1, 0, so
        // previousPosition = 1 and lastVisibleWidget = 2.
        for (int j = 0; j < this.widgetCount; j++) {
            int index = reverse ? (this.widgetCount - 1) - j : j;
            if (this.firstIndex + index >= this.owner.childCount) {
                break;
            }
            ChildWidget child = this.owner.children[this.firstIndex + index];
            if (child != null && child.visibility == 0) {
                if (previousPosition == -1) {
                    previousPosition = j;
                }
                lastVisibleWidget = j;
            }
        }
        if (this.orientation == 0) {
            ChildWidget first = this.firstWidget;
            first.verticalChainStyle = this.owner.defaultVerticalStyle;
            // The margin from leftAnchor is paddingTop, plus verticalSpacing when size is
            // positive; e.g. 4 + 8 = 12.
            int position = this.paddingTop;
            if (size > 0) {
                position += this.owner.verticalSpacing;
            }
            first.horizontalEnd.connect(this.leftAnchor, position);
            if (reverse_enable) {
                first.verticalEnd.connect(this.bottomAnchor, this.paddingBottom);
            }
            if (size > 0) {
                // Ties the widget owning leftAnchor back to this row's tallest widget with zero
                // margin.
                this.leftAnchor.owner.verticalEnd.connect(first.horizontalEnd, 0);
            }
            ChildWidget baselineWidget = first;
            ChildWidget last = null;
            // In horizontal mode 3, when the tallest widget isn't chainMatched, the first
            // chainMatched child in traversal order becomes the baseline target. If none is found,
            // first stays the target.
            if (this.owner.horizontalChainMode == 3 && !first.chainMatched) {
                int j = 0;
                while (true) {
                    if (j >= this.widgetCount) {
                        break;
                    }
                    if (reverse) {
                        i = (this.widgetCount - 1) - j;
                    } else {
                        i = j;
                    }
                    if (this.firstIndex + i >= this.owner.childCount) {
                        break;
                    }
                    ChildWidget candidate = this.owner.children[this.firstIndex + i];
                    if (candidate.chainMatched) {
                        baselineWidget = candidate;
                        break;
                    }
                    j++;
                }
            }
            // j is the traversal step and widgetPosition the array offset; they differ only when
            // reverse is set. Step 0 takes the start edge, offset 0 takes the chain style and
            // bias, and the last step takes the end edge.
            for (int j = 0; j < this.widgetCount; j++) {
                if (reverse) {
                    widgetPosition = (this.widgetCount - 1) - j;
                } else {
                    widgetPosition = j;
                }
                if (this.firstIndex + widgetPosition >= this.owner.childCount) {
                    // Reaching past owner.childCount ends the whole method, since nothing follows
                    // this loop.
                    return;
                }
                ChildWidget child = this.owner.children[this.firstIndex + widgetPosition];
                if (child != null) {
                    LayoutAnchor begin = child.horizontalEnd;
                    LayoutAnchor end = child.verticalEnd;
                    if (j == 0) {
                        child.connect(child.horizontalStart, this.startAnchor, this.paddingLeft);
                    }
                    // Bias is mirrored under reverse, so horizontalBias 0.3 becomes 0.7. A first
                    // style set on the container wins for the chain at firstIndex 0; otherwise a
                    // last style applies when reverse_enable is set. A style of -1 is treated as
                    // unset.
                    if (widgetPosition == 0) {
                        child.horizontalChainStyle = this.owner.defaultHorizontalStyle;
                        float bias = this.owner.horizontalBias;
                        if (reverse) {
                            bias = 1.0f - this.owner.horizontalBias;
                        }
                        if (this.firstIndex == 0 && this.owner.firstHorizontalStyle != -1) {
                            child.horizontalChainStyle = this.owner.firstHorizontalStyle;
                            bias = reverse ? 1.0f - this.owner.firstHorizontalBias : this.owner.firstHorizontalBias;
                        } else if (reverse_enable && this.owner.lastHorizontalStyle != -1) {
                            child.horizontalChainStyle = this.owner.lastHorizontalStyle;
                            if (reverse) {
                                bias = 1.0f - this.owner.lastHorizontalBias;
                            } else {
                                bias = this.owner.lastHorizontalBias;
                            }
                        }
                        child.horizontalBias = bias;
                    }
                    if (j == this.widgetCount - 1) {
                        child.connect(child.verticalStart, this.topAnchor, this.paddingRight);
                    }
                    if (last != null) {
                        // Neighbours are linked both ways, which forms the chain. The child's
                        // start goes to the previous widget's end with horizontalSpacing, and that
                        // end goes back to the child's start with zero margin.
                        child.horizontalStart.connect(last.verticalStart, this.owner.horizontalSpacing);
                        // At the first visible step, the child's start gets paddingLeft as
                        // goneMargin. At the step just after the last visible one, the previous
                        // widget's end gets paddingRight. Each is set only if the anchor is
                        // connected.
                        if (j == previousPosition) {
                            if (child.horizontalStart.isConnected()) {
                                child.horizontalStart.goneMargin = this.paddingLeft;
                            }
                        }
                        last.verticalStart.connect(child.horizontalStart, 0);
                        if (j == lastVisibleWidget + 1) {
                            if (last.verticalStart.isConnected()) {
                                last.verticalStart.goneMargin = this.paddingRight;
                            }
                        }
                    }
                    // first was already attached to the row anchors above, so only the other
                    // widgets get a cross-axis link. In mode 3, when both are chainMatched, the
                    // child's baseline goes to baselineWidget. Otherwise horizontalChainMode 1
                    // aligns ends, 0 aligns starts, and any other mode aligns both, or uses the
                    // outer anchors under tail_enable.
                    if (child != first) {
                        if (this.owner.horizontalChainMode == 3 && baselineWidget.chainMatched && child != baselineWidget && child.chainMatched) {
                            child.baseline.connect(baselineWidget.baseline, 0);
                        } else {
                            switch (this.owner.horizontalChainMode) {
                                case 1:
                                    end.connect(first.verticalEnd, 0);
                                    break;
                                default:
                                    if (tail_enable) {
                                        begin.connect(this.leftAnchor, this.paddingTop);
                                        end.connect(this.bottomAnchor, this.paddingBottom);
                                    } else {
                                        begin.connect(first.horizontalEnd, 0);
                                        end.connect(first.verticalEnd, 0);
                                    }
                                    break;
                                case 0:
                                    begin.connect(first.horizontalEnd, 0);
                                    break;
                            }
                        }
                    }
                    last = child;
                }
            }
            return;
        }
        // Orientation other than 0 uses the same scheme on the other axis. first's margin is
        // paddingLeft, plus horizontalSpacing when size is positive. reverse decides whether first
        // hangs off topAnchor or startAnchor.
        ChildWidget first = this.firstWidget;
        first.horizontalChainStyle = this.owner.defaultHorizontalStyle;
        int position = this.paddingLeft;
        if (size > 0) {
            position += this.owner.horizontalSpacing;
        }
        if (reverse) {
            first.verticalStart.connect(this.topAnchor, position);
            if (reverse_enable) {
                first.horizontalStart.connect(this.startAnchor, this.paddingRight);
            }
            if (size > 0) {
                this.topAnchor.owner.horizontalStart.connect(first.verticalStart, 0);
            }
        } else {
            first.horizontalStart.connect(this.startAnchor, position);
            if (reverse_enable) {
                first.verticalStart.connect(this.topAnchor, this.paddingRight);
            }
            if (size > 0) {
                this.startAnchor.owner.verticalStart.connect(first.horizontalStart, 0);
            }
        }
        ChildWidget last = null;
        // This loop walks array offsets in order whatever reverse is; reverse only changes the
        // cross-axis switch below.
        for (int j = 0; j < this.widgetCount; j++) {
            if (this.firstIndex + j >= this.owner.childCount) {
                return;
            }
            ChildWidget child = this.owner.children[this.firstIndex + j];
            if (child != null) {
                LayoutAnchor begin = child.horizontalStart;
                LayoutAnchor end = child.verticalStart;
                if (j == 0) {
                    child.connect(child.horizontalEnd, this.leftAnchor, this.paddingTop);
                    child.verticalChainStyle = this.owner.defaultVerticalStyle;
                    // Vertical bias isn't mirrored for reverse. firstVerticalStyle wins at
                    // firstIndex 0; otherwise lastVerticalStyle applies when reverse_enable is
                    // set, each only if it is not -1.
                    float bias = this.owner.verticalBias;
                    if (this.firstIndex == 0 && this.owner.firstVerticalStyle != -1) {
                        child.verticalChainStyle = this.owner.firstVerticalStyle;
                        bias = this.owner.firstVerticalBias;
                    } else if (reverse_enable && this.owner.lastVerticalStyle != -1) {
                        child.verticalChainStyle = this.owner.lastVerticalStyle;
                        bias = this.owner.lastVerticalBias;
                    }
                    child.verticalBias = bias;
                }
                if (j == this.widgetCount - 1) {
                    child.connect(child.verticalEnd, this.bottomAnchor, this.paddingBottom);
                }
                if (last != null) {
                    // Links and gone margins mirror the horizontal branch, using verticalSpacing,
                    // paddingTop and paddingBottom.
                    child.horizontalEnd.connect(last.verticalEnd, this.owner.verticalSpacing);
                    if (j == previousPosition) {
                        if (child.horizontalEnd.isConnected()) {
                            child.horizontalEnd.goneMargin = this.paddingTop;
                        }
                    }
                    last.verticalEnd.connect(child.horizontalEnd, 0);
                    if (j == lastVisibleWidget + 1) {
                        if (last.verticalEnd.isConnected()) {
                            last.verticalEnd.goneMargin = this.paddingBottom;
                        }
                    }
                }
                if (child != first) {
                    // Under reverse, modes 1 and 0 swap which edge follows first, compared with
                    // the branch below. Mode 2 aligns both edges, and any other mode adds no
                    // cross-axis link.
                    if (reverse) {
                        switch (this.owner.verticalChainMode) {
                            case 1:
                                begin.connect(first.horizontalStart, 0);
                                break;
                            case 2:
                                begin.connect(first.horizontalStart, 0);
                                end.connect(first.verticalStart, 0);
                                break;
                            case 0:
                                end.connect(first.verticalStart, 0);
                                break;
                        }
                    } else {
                        switch (this.owner.verticalChainMode) {
                            case 1:
                                end.connect(first.verticalStart, 0);
                                break;
                            case 2:
                                // Under tail_enable, mode 2 attaches both edges to the outer
                                // anchors with their padding instead of to first.
                                if (tail_enable) {
                                    begin.connect(this.startAnchor, this.paddingLeft);
                                    end.connect(this.topAnchor, this.paddingRight);
                                    break;
                                } else {
                                    begin.connect(first.horizontalStart, 0);
                                    end.connect(first.verticalStart, 0);
                                    break;
                                }
                            case 0:
                                begin.connect(first.horizontalStart, 0);
                                break;
                        }
                    }
                }
                last = child;
            }
        }
    }

    /**
     * Only orientation 1 removes the trailing verticalSpacing added by addWidget. In orientation
     * 0, maxSize is already the tallest height with no spacing in it.
     */
    public final int getHeightWithoutMargin() {
        if (this.orientation == 1) {
            return this.maxSize - this.owner.verticalSpacing;
        }
        return this.maxSize;
    }

    /**
     * Example: totalSize 56 with horizontalSpacing 8 gives 48 in orientation 0. In any other
     * orientation totalSize is the widest width and is returned unchanged.
     */
    public final int getWidthWithoutMargin() {
        if (this.orientation == 0) {
            return this.totalSize - this.owner.horizontalSpacing;
        }
        return this.totalSize;
    }

    /**
     * Splits freeSpace evenly by integer division, e.g. 100 over 3 widgets gives 33 each and drops
     * 1. It re-measures only widgets with main-axis behaviour 3 and a zero widthMatchSize or
     * heightMatchSize; their cross axis keeps its current behaviour and size. Nothing happens when
     * matchCount is 0, which also avoids dividing by zero.
     */
    public final void distributeMatchSize(int freeSpace) {
        if (this.matchCount != 0) {
            int size = this.widgetCount;
            int contentSize = freeSpace / this.matchCount;
            for (int i = 0; i < size && this.firstIndex + i < this.owner.childCount; i++) {
                ChildWidget widget = this.owner.children[this.firstIndex + i];
                if (this.orientation == 0) {
                    if (widget != null
                            && widget.dimensionBehaviours[0] == 3 && widget.widthMatchSize == 0) {
                        this.owner.measureChild(widget, 1, contentSize,
                                widget.dimensionBehaviours[1], widget.getHeight());
                    }
                } else if (widget != null
                        && widget.dimensionBehaviours[1] == 3 && widget.heightMatchSize == 0) {
                    this.owner.measureChild(widget, widget.dimensionBehaviours[0],
                            widget.getWidth(), 1, contentSize);
                }
            }
            // Totals are rebuilt as in addWidget, but orientation 0 now reads getWidth(), so
            // re-measured widgets count with their new size. matchCount is left unchanged.
            this.totalSize = 0;
            this.maxSize = 0;
            this.firstWidget = null;
            this.firstSize = 0;
            int count = this.widgetCount;
            for (int i = 0; i < count && this.firstIndex + i < this.owner.childCount; i++) {
                ChildWidget child = this.owner.children[this.firstIndex + i];
                if (this.orientation == 0) {
                    this.totalSize += child.getWidth() + (child.visibility != 8 ? this.owner.horizontalSpacing : 0);
                    int childSize = this.owner.measureHeight(this.direction, child);
                    if (this.firstWidget == null || this.firstSize < childSize) {
                        this.firstWidget = child;
                        this.firstSize = childSize;
                        this.maxSize = childSize;
                    }
                } else {
                    int childWidth = this.owner.measureWidth(this.direction, child);
                    int childHeight = this.owner.measureHeight(this.direction, child);
                    this.maxSize += childHeight + (child.visibility != 8 ? this.owner.verticalSpacing : 0);
                    if (this.firstWidget == null || this.firstSize < childWidth) {
                        this.firstWidget = child;
                        this.firstSize = childWidth;
                        this.totalSize = childWidth;
                    }
                }
            }
        }
    }

    /**
     * Uses the same argument-to-field mapping as the constructor but takes padding from its
     * arguments. Counts, sizes, firstIndex and firstWidget are left untouched.
     */
    public final void setParams(int orientation, LayoutAnchor start, LayoutAnchor end, LayoutAnchor leftTarget,
                                LayoutAnchor rightTarget, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int whichPass) {
        this.orientation = orientation;
        this.startAnchor = start;
        this.leftAnchor = end;
        this.topAnchor = leftTarget;
        this.bottomAnchor = rightTarget;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.direction = whichPass;
    }

    /**
     * Offset in owner.children of the chain's first widget. Every loop reads children[firstIndex +
     * j] and stops at owner.childCount.
     */
    public int firstIndex;
    public int firstSize;
    /**
     * widgetCount counts added widgets; matchCount counts those with main-axis behaviour 3.
     */
    public int widgetCount;
    public int matchCount;
    /**
     * 0 lays widgets along the width. addWidget treats any other value as the height axis, while
     * the size getters test for exactly 1.
     */
    public int orientation;
    /**
     * Pass value handed to measureWidth and measureHeight.
     */
    public int direction;
    /**
     * Holds summed heights in the vertical case and the tallest height in orientation 0; totalSize
     * is its counterpart for widths.
     */
    public int maxSize;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int totalSize;
    public final ConstraintContainer owner;
    public LayoutAnchor startAnchor;
    public LayoutAnchor leftAnchor;
    public LayoutAnchor topAnchor;
    public LayoutAnchor bottomAnchor;
}
