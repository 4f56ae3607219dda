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
    if ((index % 3 == 0) && (index < this.polygon.npoints - 1) && (index > 0))
    {
      this.polygon.xpoints[(index - 1)] += this.offsetX;
      this.polygon.ypoints[(index - 1)] += this.offsetY;
      this.polygon.xpoints[(index + 1)] += this.offsetX;
      this.polygon.ypoints[(index + 1)] += this.offsetY;
      return;
    }
    
    if ((index % 3 == 1) && (index > 1))
    {
      reflectPoint(index, index - 1, index - 2);
      return;
    }
    
    if ((index % 3 == 2) && (index < this.polygon.npoints - 2))
      reflectPoint(index, index + 1, index + 2);
  }
  
  // Moves the target point onto the line from the source through the pivot, keeping its distance to the pivot.
  void reflectPoint(int source, int pivot, int target)
  {
    float sourceDistance = distance(this.polygon.xpoints[source], this.polygon.ypoints[source], this.polygon.xpoints[pivot], this.polygon.ypoints[pivot]);
    
    float targetDistance = distance(this.polygon.xpoints[pivot], this.polygon.ypoints[pivot], this.polygon.xpoints[target], this.polygon.ypoints[target]);
    
    float scale = targetDistance / sourceDistance;
    
    this.polygon.xpoints[target] = Math.round(this.polygon.xpoints[pivot] + scale * (this.polygon.xpoints[pivot] - this.polygon.xpoints[source]));
    
    this.polygon.ypoints[target] = Math.round(this.polygon.ypoints[pivot] + scale * (this.polygon.ypoints[pivot] - this.polygon.ypoints[source]));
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
    this.offsetX = (x - this.polygon.xpoints[this.selectedIndex]);
    this.offsetY = (y - this.polygon.ypoints[this.selectedIndex]);
    
    super.movePoint(x, y);
    smoothPoint(this.selectedIndex);
  }
  
  @Override
  public void removeSelectedPoint()
  {
    boolean enabled = LabelPolygon.enabled;
    super.removeSelectedPoint();
    
    int index = 4;
    if (enabled)
    {
      smoothPoint(index);
      index += 3;
    }
    while (true)
    {
      if (index < this.polygon.npoints)
        smoothPoint(index);
      else if (!enabled)
        return;
      index += 3;
    }
  }
}
