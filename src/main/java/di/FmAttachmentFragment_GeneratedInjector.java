package di;

import com.valdavo.iofficemx.module.knowledge.fragment.FmAttachmentFragment;

/**
 * Hilt entry point that fills the injected members of FmAttachmentFragment.
 */
public interface FmAttachmentFragment_GeneratedInjector {
  void inject(FmAttachmentFragment instance);
}
