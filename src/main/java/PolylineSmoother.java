/**
 * Keeps a point list smooth as points are added, dragged or removed, treating indices that are
 * multiples of three as anchors and the indices on either side as their handles. Each public
 * override lets the base class act first and then calls smoothPoint. movePoint records the drag
 * delta in offsetX and offsetY, which smoothPoint adds to an anchor's handles, while handle moves
 * go through reflectPoint to mirror the opposite handle.
 */
public class PolylineSmoother extends BezierPolyline
{
  int offsetX;
  
  int offsetY;
  
  // Keeps the control points next to the given point in line after it has changed.
  void smoothPoint(int index)
  {
    boolean enabled = LabelPolygon.enabled;
    if (enabled)
    {
      if (index % 3 < 1)
        reflectPoint(index, index + 1, index + 2);
      return;
    }
    // An interior anchor moves both neighbours by the same offset; the first and last points are
    // left out because one of those neighbours would fall outside the array.
    if ((index % 3 == 0) && (index < this.points.npoints - 1) && (index > 0))
    {
      this.points.xpoints[(index - 1)] += this.offsetX;
      this.points.ypoints[(index - 1)] += this.offsetY;
      this.points.xpoints[(index + 1)] += this.offsetX;
      this.points.ypoints[(index + 1)] += this.offsetY;
      return;
    }
    
    // Index 1 is skipped because reflecting it would need index -1.
    if ((index % 3 == 1) && (index > 1))
    {
      reflectPoint(index, index - 1, index - 2);
      return;
    }
    
    if ((index % 3 == 2) && (index < this.points.npoints - 2))
      reflectPoint(index, index + 1, index + 2);
  }
  
  // Moves the target point onto the line from the source through the pivot, keeping its distance to the pivot.
  // A source on the pivot gives no line, and the target stays.
  void reflectPoint(int source, int pivot, int target)
  {
    float sourceDistance = distance(this.points.xpoints[source], this.points.ypoints[source], this.points.xpoints[pivot], this.points.ypoints[pivot]);
    if (sourceDistance == 0) return;
    
    float targetDistance = distance(this.points.xpoints[pivot], this.points.ypoints[pivot], this.points.xpoints[target], this.points.ypoints[target]);
    
    float scale = targetDistance / sourceDistance;
    
    // Example: pivot (10,0), source (14,3) and target (4,0) give distances 5 and 6, so scale is
    // 1.2 and the target becomes (round(5.2), round(-3.6)) = (5,-4).
    this.points.xpoints[target] = Math.round(this.points.xpoints[pivot] + scale * (this.points.xpoints[pivot] - this.points.xpoints[source]));
    
    this.points.ypoints[target] = Math.round(this.points.ypoints[pivot] + scale * (this.points.ypoints[pivot] - this.points.ypoints[source]));
  }
  
  float distance(int x1, int y1, int x2, int y2)
  {
    return (float)Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
  }
  
  @Override
  public int addPoint(int x, int y)
  {
    int index = super.addPoint(x, y);
    smoothPoint(index);
    return index;
  }
  
  @Override
  public void movePoint(int x, int y)
  {
    if (this.selectedIndex < 0) return;
    // The delta is taken from the stored position before the base class moves the point.
    this.offsetX = (x - this.points.xpoints[this.selectedIndex]);
    this.offsetY = (y - this.points.ypoints[this.selectedIndex]);
    
    super.movePoint(x, y);
    smoothPoint(this.selectedIndex);
  }
  
  @Override
  public void removeSelectedPoint()
  {
    boolean enabled = LabelPolygon.enabled;
    super.removeSelectedPoint();
    
    // Without the flag, indices 4, 7, 10 and so on are smoothed, each mirroring the handle before
    // its preceding anchor, until the index reaches npoints.
    int index = 4;
    if (enabled)
    {
      smoothPoint(index);
      index += 3;
    }
    while (true)
    {
      if (index < this.points.npoints)
        smoothPoint(index);
      else if (!enabled)
        return;
      index += 3;
    }
  }
}
