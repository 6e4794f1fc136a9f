package di;

import com.valdavo.iofficemx.module.knowledge.fragment.KnowledgeListFragment;

/**
 * Hilt entry point that fills the injected members of KnowledgeListFragment.
 */
public interface KnowledgeListFragment_GeneratedInjector {
  void inject(KnowledgeListFragment instance);
}
