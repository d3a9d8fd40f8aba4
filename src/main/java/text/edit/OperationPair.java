/*
 * Holds a list of operations and a list of items that follow them in final fields, with both
 * rejected at construction if null through Kotlin intrinsics checks.
 */
package text.edit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OperationPair
{
  private final List followedBy;
  private final List operations;
  
  public OperationPair(List operations, List followedBy)
  {
    Intrinsics.checkNotNullParameter(operations, "operations");
    Intrinsics.checkNotNullParameter(followedBy, "followedBy");
    
    this.operations = operations;
    this.followedBy = followedBy;
  }
  
  public final List getFollowedBy()
  {
    return this.followedBy;
  }
  
  public final List getOperations()
  {
    return this.operations;
  }
  
  @Override
  public String toString()
  {
    // Renders the operations joined by comma and space, then followedBy joined by semicolons in
    // parentheses; -1 means no truncation, e.g. [a, b] and [c] give a, b(c).
    return CollectionsKt.joinToString((Iterable)this.operations, ", ", "", "", -1, "...", null) + "(" + CollectionsKt.joinToString((Iterable)this.followedBy, ";", "", "", -1, "...", null) + ")";
  }
}
