# Keeps the README left-out list true: compiles (mvn -o -B compile, without stale classes) and puts
# every file that fails on the list with its first error, until the build passes.
# Usage: python3 tools/left-out.py [project dir]
import re, subprocess, sys, os
os.chdir(sys.argv[1] if len(sys.argv) > 1 else '.'); os.makedirs('target/iter',exist_ok=True)
def listed():
    s=open('README.md').read()
    a=s.index('<!-- left-out:start -->'); b=s.index('<!-- left-out:end -->')
    d={}
    for l in s[a:b].splitlines()[1:]:
        m=re.match(r'- `([^`]*)` (.*)',l)
        if m: d[m.group(1)]=m.group(2)
    return s,a,b,d
def write(d):
    s,a,b,_=listed()
    s=s[:a]+'<!-- left-out:start -->\n'+''.join(f'- `{k}` {v}\n' for k,v in sorted(d.items()))+s[b:]
    open('README.md','w').write(s)
it=0
while True:
    it+=1
    subprocess.run(['rm','-rf','target/classes'])  # no stale classes of files now left out
    r=subprocess.run(['mvn','-o','-B','compile'],capture_output=True,text=True)
    log=r.stdout+r.stderr; open(f'target/iter/log{it}.txt','w').write(log)
    if r.returncode==0: print('SUCCESS after',it,'runs'); break
    new={}; lines=log.splitlines()
    for i,l in enumerate(lines):
        m=re.match(r'\[ERROR\] file://\S*/target/src-main/(\S+?):\d+:\d+ (.*)',l) or \
          re.match(r'\[ERROR\] /\S*/target/src-main/(\S+?):\[\d+,\d+\] (.*)',l)
        if m:
            msg=m.group(2)
            if i+1<len(lines) and lines[i+1].strip().startswith('symbol:'): msg+=': '+lines[i+1].strip()[7:].strip()
            new.setdefault(m.group(1),msg)
    _,_,_,d=listed(); added=0
    for k,v in new.items():
        if k not in d:
            v=v.replace('`',"'"); v=v[:107]+'...' if len(v)>110 else v
            d[k]='does not compile yet: '+v; added+=1
    print('run',it,'files with errors',len(new),'added',added,'left out',len(d),flush=True)
    if not added: print('STUCK: errors outside src-main, see target/iter/log%d.txt'%it); break
    write(d)
